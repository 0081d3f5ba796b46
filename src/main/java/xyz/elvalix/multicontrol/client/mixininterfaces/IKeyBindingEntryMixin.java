/*
 * Gives access to the button that KeyBindingEntryMixin exposes from class_459.class_462.
 */
package xyz.elvalix.multicontrol.client.mixininterfaces;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4185;

@Environment(EnvType.CLIENT)
public interface IKeyBindingEntryMixin {
    class_4185 getEditButton();
}
