/*
 * Overrides two texture lookups on class_1631 instances: a previewed skin applies to any player,
 * the applied skin only to the client's own field_3805 player, and otherwise the vanilla method
 * runs.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenFabricSkinPreview;
import dev.prisafen.client.fabric.PrisafenFabricSkins;

import net.minecraft.class_1600;
import net.minecraft.class_1631;
import net.minecraft.class_1653;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1631.class)
public abstract class AbstractClientPlayerEntityMixin {
	/** Uses the previewed skin's texture, or the applied one for the local player. */
	@Inject(method = "getSkinId()Lnet/minecraft/util/Identifier;", at = @At("HEAD"), cancellable = true)
	private void prisafen$appliedSkin(CallbackInfoReturnable<class_1653> callback) {
		PrisafenFabricSkins.Skin preview = PrisafenFabricSkinPreview.skinOf(this);
		if (preview != null) {
			callback.setReturnValue(preview.texture());
			return;
		}
		PrisafenFabricSkins.Skin skin = PrisafenFabricSkins.applied();
		// The identity check keeps the applied skin on the client's field_3805 player; other
		// players fall through to the vanilla result.
		if (skin != null && (Object) this == class_1600.method_2965().field_3805) {
			callback.setReturnValue(skin.texture());
		}
	}

	@Inject(method = "getCapeId", at = @At("HEAD"),
			cancellable = true)
	private void prisafen$previewCape(CallbackInfoReturnable<class_1653> callback) {
		if (PrisafenFabricSkinPreview.skinOf(this) != null) {
			// While a preview exists for this player, getCapeId returns null without running its
			// body.
			callback.setReturnValue(null);
		}
	}
}
