/*
 * Draws the mod's overlays at the end of class_371's render(FZII)V, after that method's own
 * drawing. Captured waypoints and the HUD modules are drawn unless one of the three Prisafen
 * screens is open. Lyrics are drawn only when no screen is open at all. Everything is skipped when
 * field_948 or field_950 of field_3823 is set.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFabricCanvas;
import dev.prisafen.client.fabric.PrisafenFabricHudEditor;
import dev.prisafen.client.fabric.PrisafenFabricMapScreen;
import dev.prisafen.client.fabric.PrisafenFabricScreen;
import dev.prisafen.client.media.PrisafenLyricsRenderer;
import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenWaypoints;

import net.minecraft.class_1600;
import net.minecraft.class_371;
import net.minecraft.class_389;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_371.class)
public abstract class InGameHudMixin {
    @Inject(method = "render(FZII)V", at = @At("TAIL"))
    private void prisafen$renderOverlays(float tickDelta, boolean inScreen, int mouseX, int mouseY, CallbackInfo callbackInfo) {
        class_1600 client = class_1600.method_2965();
        if (client.field_3823.field_948 || client.field_3823.field_950) return;

        // A new class_389 is built every frame from field_3801 and field_3802. Its method_1047 and
        // method_1048 values, truncated to int, are the two size arguments passed to every
        // renderer below.
        class_389 window = new class_389(client, client.field_3801, client.field_3802);
        if (!(client.field_3816 instanceof PrisafenFabricScreen)
                && !(client.field_3816 instanceof PrisafenFabricHudEditor)
                && !(client.field_3816 instanceof PrisafenFabricMapScreen)) {
            PrisafenWaypoints.renderCaptured(PrisafenFabricCanvas.INSTANCE, (int) window.method_1047(), (int) window.method_1048());
            PrisafenHud.render(PrisafenFabricCanvas.INSTANCE, (int) window.method_1047(), (int) window.method_1048());
        }
        // Any screen suppresses lyrics, including the three Prisafen screens excluded above.
        if (client.field_3816 != null) return;
        PrisafenLyricsRenderer.renderHud((int) window.method_1047(), (int) window.method_1048());
    }
}
