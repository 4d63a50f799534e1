/*
 * Between the HEAD and RETURN hooks of class_524's renderGui, the world's method_3588 value is set
 * to PrisafenTime.time(real) and then written back. prisafen$world doubles as a flag: it is non-null
 * only when a swap happened, so the end hook restores exactly that world.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.mods.PrisafenTime;

import net.minecraft.class_1600;
import net.minecraft.class_478;
import net.minecraft.class_524;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

// Swaps in the displayed world time for the duration of renderGui and restores the real time afterwards.
@Mixin(class_524.class)
public abstract class TimeMixin {
    @Unique
    private class_478 prisafen$world;
    @Unique
    private long prisafen$real;

    @Inject(method = "renderGui(F)V", at = @At("HEAD"))
    private void prisafen$timeStart(float tickDelta, CallbackInfo callback) {
        class_478 world = class_1600.method_2965().field_3803;
        // Cleared first so that a world saved in an earlier call is never restored when this call
        // returns early.
        prisafen$world = null;
        if (world == null) return;
        long real = world.method_3588().method_220();
        long shown = PrisafenTime.time(real);
        // When the shown value equals the real one, nothing is changed and no restore is needed.
        if (shown == real) return;
        prisafen$world = world;
        prisafen$real = real;
        world.method_3588().method_212(shown);
    }

    @Inject(method = "renderGui(F)V", at = @At("RETURN"))
    private void prisafen$timeEnd(float tickDelta, CallbackInfo callback) {
        // Only the saved world is written back, even if field_3803 changed during renderGui.
        if (prisafen$world != null) prisafen$world.method_3588().method_212(prisafen$real);
        prisafen$world = null;
    }
}
