/*
 * At the head of every class_1600 tick, advances PrisafenFabricBadge and PrisafenHud. PrisafenHud is
 * told whether field_3803 and field_3805 are both present.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFabricBadge;
import dev.prisafen.client.mods.PrisafenHud;

import net.minecraft.class_1600;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1600.class)
public abstract class ModsTickMixin {
    /**
     * HEAD placement runs these updates before the tick's own work and before the TAIL hooks in
     * MinecraftClientMixin.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void prisafen$mods(CallbackInfo callback) {
        class_1600 client = (class_1600) (Object) this;
        PrisafenFabricBadge.tick();
        PrisafenHud.tick(client.field_3803 != null && client.field_3805 != null);
    }
}
