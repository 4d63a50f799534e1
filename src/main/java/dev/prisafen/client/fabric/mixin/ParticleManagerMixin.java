/*
 * Culls particles in class_503's renderParticles. At the start of each call, a class_538 is built
 * from the camera's interpolated position. Each particle's method_1283 draw is redirected to run
 * only when method_1491 accepts the particle's field_3196 box grown by 2.5 on every axis.
 */
package dev.prisafen.client.fabric.mixin;

import net.minecraft.class_502;
import net.minecraft.class_503;
import net.minecraft.class_533;
import net.minecraft.class_538;
import net.minecraft.class_864;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_503.class)
public abstract class ParticleManagerMixin {
    /**
     * Per-instance state shared by the two injections. It is rebuilt at the head of every call, so
     * the redirect always sees the view made for the current call.
     */
    @Unique
    private class_538 prisafen$view;

    @Inject(method = "renderParticles", at = @At("HEAD"))
    private void prisafen$prepare(class_864 camera, float tickDelta, CallbackInfo callback) {
        prisafen$view = new class_538();
        // Each coordinate is field_3211.. plus tickDelta times the step to field_3252... For
        // example, 4 and 6 at 0.5 give 5.
        prisafen$view.method_1490(
                camera.field_3211 + (camera.field_3252 - camera.field_3211) * tickDelta,
                camera.field_3212 + (camera.field_3253 - camera.field_3212) * tickDelta,
                camera.field_3213 + (camera.field_3254 - camera.field_3213) * tickDelta);
    }

    @Redirect(method = "renderParticles", at = @At(value = "INVOKE", target =
            "Lnet/minecraft/client/particle/Particle;method_1283(Lnet/minecraft/client/render/Tessellator;FFFFFF)V"))
    private void prisafen$draw(class_502 particle, class_533 buffer, float tickDelta, float x, float y, float z, float w, float v) {
        // A rejected particle is skipped for this call only. An accepted one is drawn with all
        // arguments unchanged.
        if (prisafen$view.method_1491(particle.field_3196.method_587(2.5D, 2.5D, 2.5D)))
            particle.method_1283(buffer, tickDelta, x, y, z, w, v);
    }
}
