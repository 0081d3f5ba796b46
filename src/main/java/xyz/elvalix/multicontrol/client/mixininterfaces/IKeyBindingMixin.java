/*
 * Accessors that KeyBindingMixin adds to class_304; its static hooks cast bindings to this type to
 * read and raise press counts and to find bound keys.
 */
package xyz.elvalix.multicontrol.client.mixininterfaces;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public interface IKeyBindingMixin {
    int getTimesPressed();
    void setTimesPressed(int timesPressed);
    class_3675.class_306 getBoundKey();
    void setBoundKey(class_3675.class_306 boundKey);
    Map<class_3675.class_306, class_304> getKeyToBindings();
}
