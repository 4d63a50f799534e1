/*
 * Overrides method_5781 only for the entity equal to field_3805, and only while
 * PrisafenFabricClient.ownNametag is set. Every other case falls through to the original method.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFabricClient;

import net.minecraft.class_1600;
import net.minecraft.class_1635;
import net.minecraft.class_1699;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

// Decides whether the local player's own name tag is drawn when that setting is on.
@Mixin(class_1635.class)
public abstract class LivingEntityRendererMixin {
    @Inject(method = "method_5781(Lnet/minecraft/entity/LivingEntity;)Z", at = @At("HEAD"), cancellable = true)
    private void prisafen$ownLabel(class_1699 entity, CallbackInfoReturnable<Boolean> callback) {
        class_1600 client = class_1600.method_2965();
        if (entity != client.field_3805 || !PrisafenFabricClient.ownNametag) return;
        // Setting a return value cancels the original, so this result is final. It is true only
        // when field_949 is non-zero, field_948 is false, method_4446 returns false and field_3246
        // is null.
        callback.setReturnValue(client.field_3823.field_949 != 0 && !client.field_3823.field_948 && !entity.method_4446() && entity.field_3246 == null);
    }
}
