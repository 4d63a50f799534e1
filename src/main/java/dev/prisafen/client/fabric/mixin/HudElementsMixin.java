/*
 * Changes three parts of class_371 rendering: the third drawTexture call in render becomes
 * PrisafenHud's crosshair, method_4943 is cancelled outright while the scoreboard mod is enabled,
 * and method_956 text drawing adds tag and badge prefixes to list names. Each redirect falls back
 * to the original call when its conditions fail, so output is the vanilla one when the features
 * are off.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFabricBadge;
import dev.prisafen.client.fabric.PrisafenFabricCanvas;
import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMods;
import dev.prisafen.client.mods.PrisafenTags;

import net.minecraft.class_1442;
import net.minecraft.class_1467;
import net.minecraft.class_1600;
import net.minecraft.class_370;
import net.minecraft.class_371;
import net.minecraft.class_389;
import net.minecraft.class_988;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * HUD mod: custom crosshair, scoreboard-sidebar suppression and player list names with tag
 * and badge.
 */
@Mixin(class_371.class)
public abstract class HudElementsMixin {
	/** Draws the custom crosshair in place of the vanilla one when enabled. */
	@Redirect(method = "render(FZII)V",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/client/gui/hud/InGameHud;"
							+ "drawTexture(IIIIII)V", ordinal = 2))
	private void prisafen$crosshair(class_371 hud, int x, int y, int u, int v, int width,
			int height) {
		class_1600 client = class_1600.method_2965();
		// Vanilla drawing is kept when the custom crosshair is off, or when field_949 is not 0 and
		// the third-person crosshair option is off.
		if (!PrisafenHud.customCrosshair()
				|| (client.field_3823.field_949 != 0 && !PrisafenHud.thirdPersonCrosshair())) {
			hud.method_992(x, y, u, v, width, height);
			return;
		}
		GL14.glBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO);
		class_389 window = new class_389(client, client.field_3801, client.field_3802);
		PrisafenHud.crosshair(PrisafenFabricCanvas.INSTANCE, (int) window.method_1047(),
				(int) window.method_1048());
		// After the custom crosshair, the color goes back to opaque white, class_371.field_6292 is
		// passed to method_5847 and blending is enabled, so the rendering that follows the
		// replaced call starts from a fixed state.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		client.method_5570().method_5847(class_371.field_6292);
		GL11.glEnable(GL11.GL_BLEND);
	}

	@Inject(method = "method_4943", at = @At("HEAD"), cancellable = true)
	private void prisafen$scoreboard(class_1467 objective, int height, int width,
			class_370 renderer, CallbackInfo callback) {
		if (PrisafenMods.SCOREBOARD.enabled) {
			callback.cancel();
		}
	}

	/** Prefixes player list names with the player's tag and badge. */
	@Redirect(method = "render(FZII)V",
			at = @At(value = "INVOKE",
					target = "Lnet/minecraft/client/font/TextRenderer;"
							+ "method_956(Ljava/lang/String;III)I"))
	private int prisafen$listName(class_370 renderer, String text, int x, int y, int color) {
		class_1600 client = class_1600.method_2965();
		// Only white text is decorated, and only while field_942.method_6619() is true and a local
		// player exists; every other method_956 call in render passes through unchanged.
		if (color != 0xFFFFFF || !client.field_3823.field_942.method_6619()
				|| client.field_3805 == null) {
			return renderer.method_956(text, x, y, color);
		}
		String name = class_1442.method_5488(text);
		for (Object entry : client.field_3803.field_4544) {
			class_988 player = (class_988) entry;
			// The first field_4544 player whose name occurs in the text from
			// class_1442.method_5488 wins, and the loop stops there. With both a tag and a badge
			// the result is the badge prefix, then the tag in §b, then §r, then the original text,
			// because the badge prefix is added last.
			if (name == null || !name.contains(player.method_8429().getName())) {
				continue;
			}
			String tag = PrisafenTags.of(player.method_8429().getId());
			if (tag != null) {
				text = "§b" + tag + "§r" + text;
			}
			if (PrisafenFabricBadge.shows(player.method_8429().getId())) {
				PrisafenFabricBadge.draw(x, y, 1.0F,
						PrisafenFabricBadge.variant(player.method_8429().getId()));
				text = PrisafenFabricBadge.prefix(player.method_8429().getId()) + text;
			}
			break;
		}
		return renderer.method_956(text, x, y, color);
	}

}
