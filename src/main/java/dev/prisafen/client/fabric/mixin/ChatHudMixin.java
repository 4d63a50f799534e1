/*
 * Hooks class_357 so every added message notifies PrisafenChat and each render of the chat is drawn
 * shifted vertically by PrisafenChat.offset().
 * Messages pass through PrisafenFabricBadge.chat, and marked lines get their badge drawn.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.GlStateManager;
import dev.prisafen.client.fabric.PrisafenFabricBadge;
import dev.prisafen.client.mods.PrisafenChat;

import net.minecraft.class_1982;
import net.minecraft.class_357;
import net.minecraft.class_370;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_357.class)
public abstract class ChatHudMixin {
	@Inject(method = "addMessage(Lnet/minecraft/text/Text;I)V", at = @At("HEAD"))
	private void prisafen$added(class_1982 text, int id, CallbackInfo callback) {
		PrisafenChat.added();
	}

	@ModifyVariable(method = "addMessage(Lnet/minecraft/text/Text;I)V", at = @At("HEAD"), argsOnly = true)
	private class_1982 prisafen$badge(class_1982 text) {
		return PrisafenFabricBadge.chat(text);
	}

	@Redirect(method = "render(I)V", at = @At(value = "INVOKE",
			target = "Lnet/minecraft/client/font/TextRenderer;method_956(Ljava/lang/String;III)I"))
	private int prisafen$line(class_370 renderer, String line, int x, int y, int color) {
		if (PrisafenFabricBadge.startsMarked(line)) {
			// The badge fades with the line: alpha is the colour's top byte.
			PrisafenFabricBadge.draw(x, y, (color >>> 24) / 255.0F);
		}
		return renderer.method_956(line, x, y, color);
	}

	/** Shifts the chat vertically by the current slide offset. */
	@Inject(method = "render(I)V", at = @At("HEAD"))
	private void prisafen$slide(int ticks, CallbackInfo callback) {
		// This push pairs with the pop in prisafen$slideEnd at render's return, so the offset affects
		// only the chat and the matrix stack stays balanced.
		GlStateManager.pushMatrix();
		GlStateManager.translate(0.0F, PrisafenChat.offset(), 0.0F);
	}

	@Inject(method = "render(I)V", at = @At("RETURN"))
	private void prisafen$slideEnd(int ticks, CallbackInfo callback) {
		GlStateManager.popMatrix();
	}

}
