/*
 * Replaces class_1600's method_2915 with a custom frame. The original is cancelled at its head and
 * a 2D projection is sized from a new class_389. The screen is cleared to a fixed color,
 * PrisafenLoading.draw paints onto the shared canvas, and method_6648 is called last.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.GlStateManager;
import dev.prisafen.client.fabric.PrisafenFabricCanvas;
import dev.prisafen.client.mods.PrisafenLoading;

import net.minecraft.class_1600;
import net.minecraft.class_389;

import org.lwjgl.opengl.GL11;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1600.class)
public abstract class LoadingMixin {
    @Inject(method = "method_2915", at = @At("HEAD"), cancellable = true)
    private void prisafen$logo(CallbackInfo callback) {
        // Cancelling only stops the original body; the rest of this method still runs.
        callback.cancel();
        class_1600 client = (class_1600) (Object) this;
        class_389 window = new class_389(client, client.field_3801, client.field_3802);
        GlStateManager.viewport(0, 0, client.field_3801, client.field_3802);
        GlStateManager.matrixMode(GL11.GL_PROJECTION);
        GlStateManager.loadIdentity();
        // With near and far set to 1000 and 3000, the -2000 translation below puts geometry drawn
        // at z = 0 at eye depth 2000, so it is not clipped.
        GlStateManager.ortho(0.0D, window.method_1045(), window.method_1046(), 0.0D, 1000.0D, 3000.0D);
        GlStateManager.matrixMode(GL11.GL_MODELVIEW);
        GlStateManager.loadIdentity();
        GlStateManager.translate(0.0F, 0.0F, -2000.0F);
        GlStateManager.disableLighting();
        GlStateManager.disableFog();
        GlStateManager.disableDepthTest();
        int color = 0xFF07111D;
        // Channels come from the literal by shifting: 0x07, 0x11 and 0x1D become 7/255, 17/255 and
        // 29/255. The top byte is ignored and alpha is passed as 1.0.
        GlStateManager.clearColor(((color >> 16) & 0xFF) / 255.0F, ((color >> 8) & 0xFF) / 255.0F,
                (color & 0xFF) / 255.0F, 1.0F);
        GlStateManager.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        PrisafenLoading.draw(PrisafenFabricCanvas.INSTANCE, window.method_1045(), window.method_1046(), -1.0F, 1.0F, true);
        GlStateManager.enableAlphaTest();
        GlStateManager.alphaFunc(GL11.GL_GREATER, 0.1F);
        client.method_6648();
    }
}
