/*
 * Adds two passes to class_524 rendering: post effects right after renderWorld inside renderGui,
 * and world-space lyrics at the head of renderHand. Both read state from the client object and
 * return early when its field_3805 player is null.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.media.PrisafenLyricsRenderer;
import dev.prisafen.client.mods.PrisafenLegacyPost;
import dev.prisafen.client.mods.PrisafenLegacyWorld;

import net.minecraft.class_1600;
import net.minecraft.class_481;
import net.minecraft.class_524;
import net.minecraft.class_550;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_524.class)
public abstract class GameRendererMixin {
	/** Runs the post effects right after the world is drawn. */
	@Inject(method = "renderGui(F)V",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/client/render/GameRenderer;renderWorld(FJ)V",
					shift = At.Shift.AFTER))
	private void prisafen$post(float tickDelta, CallbackInfo callbackInfo) {
		class_1600 client = class_1600.method_2965();
		if (client.field_3805 == null) {
			return;
		}
		PrisafenLegacyPost.render(client.field_3801, client.field_3802, client.field_3816 != null,
				client.field_3805.field_3258, client.field_3805.field_3193,
				client.field_3823.field_958);
	}

	/** Draws the in-world lyrics at the interpolated player position before the hand. */
	@Inject(method = "renderHand(FI)V", at = @At("HEAD"))
	private void prisafen$renderWorldLyrics(float tickDelta, int anaglyphFilter,
			CallbackInfo callbackInfo) {
		class_1600 client = class_1600.method_2965();
		class_481 player = client.field_3805;
		// Lyrics are also skipped while the options' field_948 is true.
		if (player == null || client.field_3823.field_948) {
			return;
		}
		class_550 dispatcher = class_550.field_2094;
		// The dispatcher origin is captured first so PrisafenLegacyWorld holds the same origin that
		// is subtracted below.
		PrisafenLegacyWorld.capture(dispatcher.field_2105, dispatcher.field_2106, dispatcher.field_2107);
		// Each axis interpolates from the previous to the current position and subtracts the
		// dispatcher origin, giving camera-relative coordinates: previous 10, current 11,
		// tickDelta 0.25 and origin 10 give 0.25.
		double x = player.field_3211 + (player.field_3252 - player.field_3211) * tickDelta
				- dispatcher.field_2105;
		double y = player.field_3212 + (player.field_3253 - player.field_3212) * tickDelta
				- dispatcher.field_2106;
		double z = player.field_3213 + (player.field_3254 - player.field_3213) * tickDelta
				- dispatcher.field_2107;
		// Yaw uses the same interpolation, from field_3194 toward field_3258.
		float yaw = player.field_3194 + (player.field_3258 - player.field_3194) * tickDelta;
		PrisafenLyricsRenderer.renderWorld(x, y, z, yaw, dispatcher.field_2102,
				dispatcher.field_2103, client.field_3823.field_949 == 2,
				dispatcher.field_2105, dispatcher.field_2106, dispatcher.field_2107);
	}

}
