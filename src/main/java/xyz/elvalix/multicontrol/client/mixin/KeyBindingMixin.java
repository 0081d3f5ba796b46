/*
 * Replaces the key dispatch of class_304 so that one key can drive several bindings. A static
 * MultiMap from each key to every binding on it is used in place of the single-binding map
 * field_1658. The constructor hook registers each new binding, and updateKeysByCode rebuilds the
 * whole MultiMap from field_1657. The press and state hooks walk the key's set and then cancel the
 * original method, so its own lookup never runs. The press counter and bound key are exposed
 * through IKeyBindingMixin.
 */
package xyz.elvalix.multicontrol.client.mixin;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.elvalix.multicontrol.client.MultiMap;
import xyz.elvalix.multicontrol.client.mixininterfaces.IKeyBindingMixin;

@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public class KeyBindingMixin implements IKeyBindingMixin {
    @Shadow
    @Final
    private static Map<String, class_304> field_1657;

    @Shadow
    private int field_1661;

    @Shadow
    private class_3675.class_306 field_1655;

    @Shadow
    @Final
    private static Map<class_3675.class_306, class_304> field_1658;

    // Every binding per key, so several bindings can share one key
    private static final MultiMap<class_3675.class_306, class_304> keyToMultiBinding = new MultiMap<>();

    @Inject(at = @At("HEAD"), method = "onKeyPressed", cancellable = true)
    private static void onKeyPressed(class_3675.class_306 key, CallbackInfo ci) {
        // Each binding on the key gets its count raised by one, so two bindings sharing a key both
        // see the press.
        keyToMultiBinding.get(key).forEach((keyBinding) -> {
            if (keyBinding != null) {
                ((IKeyBindingMixin) keyBinding).setTimesPressed(((IKeyBindingMixin) keyBinding).getTimesPressed() + 1);
            }
        });
        ci.cancel();
    }

    @Inject(at = @At("HEAD"), method = "setKeyPressed", cancellable = true)
    private static void setKeyPressed(class_3675.class_306 key, boolean pressed, CallbackInfo ci) {
        keyToMultiBinding.get(key).forEach((keyBinding) -> {
            if (keyBinding != null) {
                keyBinding.method_23481(pressed);
            }
        });
        ci.cancel();
    }

    @Inject(at = @At("HEAD"), method = "updateKeysByCode", cancellable = true)
    private static void updateKeysByCode(CallbackInfo ci) {
        // Clearing first drops entries for bindings whose key has changed; each binding in
        // field_1657 is then filed under its current key.
        keyToMultiBinding.clear();
        for (class_304 keyBinding : field_1657.values()) {
            keyToMultiBinding.put(((IKeyBindingMixin) keyBinding).getBoundKey(), keyBinding);
        }
        ci.cancel();
    }

    @Override
    public Map<class_3675.class_306, class_304> getKeyToBindings() {
        return field_1658;
    }

    @Inject(method = "<init>(Ljava/lang/String;Lnet/minecraft/client/util/InputUtil$Type;ILjava/lang/String;)V", at = @At("RETURN"))
    private void init(String translationKey, class_3675.class_307 type, int code, String category, CallbackInfo ci) {
        // Stores whatever field_1658 holds for this key, which may be null or another binding;
        // this is why the press and state loops skip nulls.
        keyToMultiBinding.put(getBoundKey(), getKeyToBindings().get(getBoundKey()));
    }

    @Override
    public int getTimesPressed() {
        return field_1661;
    }

    @Override
    public void setTimesPressed(int timesPressed) {
        this.field_1661 = timesPressed;
    }

    @Override
    public class_3675.class_306 getBoundKey() {
        return field_1655;
    }

    @Override
    public void setBoundKey(class_3675.class_306 boundKey) {
        field_1655 = boundKey;
    }
}
