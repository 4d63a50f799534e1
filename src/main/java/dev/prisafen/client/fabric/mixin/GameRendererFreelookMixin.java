/*
 * Routes mouse turning to PrisafenFreelook while it is active, and brackets transformCamera with
 * the same swapIn and swapOut pair used for the entity dispatcher, applied here to the client's
 * field_6279.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFreelook;

import net.minecraft.class_1600;
import net.minecraft.class_481;
import net.minecraft.class_524;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_524.class)
public abstract class GameRendererFreelookMixin {
	/** Sends mouse movement to freelook instead of the player while it is active. */
	@Redirect(method = "renderGui(F)V",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/entity/player/ControllablePlayerEntity;"
							+ "increaseTransforms(FF)V"))
	private void prisafen$turn(class_481 player, float deltaX, float deltaY) {
		// While freelook is active the player's method_2534 is not called, so only the freelook
		// angles change and the player's own facing stays fixed.
		if (PrisafenFreelook.active()) {
			PrisafenFreelook.turn(deltaX, deltaY);
		} else {
			player.method_2534(deltaX, deltaY);
		}
	}

	@Inject(method = "transformCamera", at = @At("HEAD"))
	private void prisafen$beginCamera(float tickDelta, CallbackInfo callback) {
		PrisafenFreelook.swapIn(class_1600.method_2965().field_6279);
	}

	@Inject(method = "transformCamera", at = @At("RETURN"))
	private void prisafen$endCamera(float tickDelta, CallbackInfo callback) {
		PrisafenFreelook.swapOut();
	}

}
