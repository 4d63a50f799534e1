/*
 * Hooks class_1600 in two places. setGlErrorMessage is suppressed. At the end of each tick, media
 * and freelook are advanced and the Prisafen menu screen is toggled. The toggle is edge-triggered
 * through prisafen$menuKeyDown, which remembers whether the shortcut was held on the previous tick,
 * so holding the key toggles the menu only once.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFabricClient;
import dev.prisafen.client.fabric.PrisafenFabricScreen;
import dev.prisafen.client.fabric.PrisafenFreelook;
import dev.prisafen.client.media.PrisafenMedia;
import dev.prisafen.client.mods.PrisafenLegacyKeys;

import net.minecraft.class_1600;
import net.minecraft.class_388;

import org.lwjgl.input.Keyboard;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1600.class)
public abstract class MinecraftClientMixin {
    @Shadow
    public class_388 field_3816;

    /**
     * Latch for the previous tick's shortcut state. While it is true, no new toggle can happen
     * until the key is released.
     */
    private boolean prisafen$menuKeyDown;

    @Inject(method = "setGlErrorMessage", at = @At("HEAD"), cancellable = true)
    private void prisafen$skipErrorCheck(String stage, CallbackInfo callbackInfo) {
        // Cancelling at the head means the method body never runs, for any stage.
        callbackInfo.cancel();
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void prisafen$openMenu(CallbackInfo callbackInfo) {
        PrisafenMedia.tick();
        PrisafenFreelook.tick((class_1600) (Object) this);
        boolean menuKeyDown = PrisafenLegacyKeys
                .down(PrisafenFabricClient.menuKeyCode());
        boolean controlDown = Keyboard.isKeyDown(Keyboard.KEY_LCONTROL)
                || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
        // While the menu screen captures a key or text input, the menu
        // shortcut is treated as held so it does not toggle the menu.
        if (PrisafenFabricScreen.capturingKey
                || field_3816 instanceof PrisafenFabricScreen
                        && ((PrisafenFabricScreen) field_3816).wantsText()) {
            prisafen$menuKeyDown = true;
        }
        // When clientMenuEnabled is false, the menu key works only together with either Control
        // key.
        boolean menuShortcutDown = menuKeyDown && (PrisafenFabricClient.clientMenuEnabled || controlDown);
        if (menuShortcutDown && !prisafen$menuKeyDown) {
            class_1600 client = (class_1600) (Object) this;
            // An open Prisafen screen is closed by passing null to method_2928. Otherwise a new
            // screen opens, with a click sound, only when no screen is shown and both field_3803
            // and field_3805 exist.
            if (field_3816 instanceof PrisafenFabricScreen) {
                client.method_2928(null);
            } else if (field_3816 == null && client.field_3803 != null && client.field_3805 != null) {
                client.method_2928(new PrisafenFabricScreen());
                client.field_3805.method_4441("random.click", 0.65F, 1.15F);
            }
        }
        // The latch stays set while capturing, and afterwards for as long as the key is still
        // held. So ending key capture with the menu key down does not toggle the menu; the key
        // must be released first.
        prisafen$menuKeyDown = menuShortcutDown
                || PrisafenFabricScreen.capturingKey
                || (prisafen$menuKeyDown && menuKeyDown);
    }
}
