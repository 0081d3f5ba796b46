/*
 * Hooks the end of the render method of class_459.class_462, so the entry has already drawn itself
 * when the hook runs, and exposes its field_2739 button through getEditButton of
 * IKeyBindingEntryMixin. The hook reads the name of the label's style colour, and only a colour
 * named red leads to a change.
 */
package xyz.elvalix.multicontrol.client.mixin;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2583;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_459;
import net.minecraft.class_5251;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.elvalix.multicontrol.client.mixininterfaces.IKeyBindingEntryMixin;

@Environment(EnvType.CLIENT)
@Mixin(class_459.class_462.class)
public class KeyBindingEntryMixin implements IKeyBindingEntryMixin {
    @Shadow
    @Final
    private class_4185 field_2739;

    @Inject(at = @At("TAIL"), method = "render")
    public void postRender(class_4587 matrices, int index, int y, int x, int entryWidth, int entryHeight,
                           int mouseX, int mouseY, boolean hovered, float tickDelta, CallbackInfo ci) {
        // A red edit button label is recoloured to orange and the button is drawn again
        if (Optional.ofNullable(field_2739.method_25369().method_10866().method_10973()).map(class_5251::method_27721).orElse("").equals("red")) {
            field_2739.method_25355(field_2739.method_25369().method_27661().method_27696(class_2583.field_24360.method_27703(class_5251.method_27717(16744465))));
            // The render pass has already drawn the button with the old colour this frame, so it
            // is drawn again to show the new one.
            field_2739.method_25394(matrices, mouseX, mouseY, tickDelta);
        }
    }

    @Override
    public class_4185 getEditButton() {
        // Hands out the button itself, so callers can change it in place.
        return field_2739;
    }
}
