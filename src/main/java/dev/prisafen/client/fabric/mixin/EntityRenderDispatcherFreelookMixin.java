/*
 * Wraps method_1523 of class_550 so the freelook rotation sits in the camera entity for the
 * duration of that one call.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFreelook;

import net.minecraft.class_1150;
import net.minecraft.class_1532;
import net.minecraft.class_1699;
import net.minecraft.class_347;
import net.minecraft.class_370;
import net.minecraft.class_550;
import net.minecraft.class_864;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_550.class)
public abstract class EntityRenderDispatcherFreelookMixin {
	/**
	 * The full descriptor is shared by both injections so the head and return hooks always land on
	 * the same method.
	 */
	private static final String UPDATE_CAMERA = "method_1523(Lnet/minecraft/world/World;Lnet/minecraft/client"
			+ "/texture/TextureManager;Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft"
			+ "/entity/LivingEntity;Lnet/minecraft/entity/Entity;Lnet/minecraft/client/option"
			+ "/GameOptions;F)V";

	/** Swaps the freelook rotation into the camera entity while the dispatcher reads it. */
	@Inject(method = UPDATE_CAMERA, at = @At("HEAD"))
	private void prisafen$beginCamera(class_1150 world, class_1532 textures, class_370 textRenderer,
			class_1699 camera, class_864 target, class_347 options, float tickDelta,
			CallbackInfo callback) {
		// swapIn at the head and swapOut at the return bracket the whole call: the dispatcher
		// reads the freelook angles, and code running after it sees the entity's own rotation
		// again.
		PrisafenFreelook.swapIn(camera);
	}

	@Inject(method = UPDATE_CAMERA, at = @At("RETURN"))
	private void prisafen$endCamera(class_1150 world, class_1532 textures, class_370 textRenderer,
			class_1699 camera, class_864 target, class_347 options, float tickDelta,
			CallbackInfo callback) {
		PrisafenFreelook.swapOut();
	}

}
