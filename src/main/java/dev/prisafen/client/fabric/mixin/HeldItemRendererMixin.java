/*
 * Adjusts the held-item pass of class_529: the whole pass is cancelled when PrisafenHud hides the
 * hand, and otherwise an extra transform is applied right after the second, fourth and fifth
 * glPushMatrix calls (ordinals 1, 3 and 4). The transform depends on a category taken from the
 * held stack in field_1877, so each item group can be placed and sized separately.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.GlStateManager;
import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.ui.PrisafenHands;

import net.minecraft.class_1033;
import net.minecraft.class_1054;
import net.minecraft.class_1065;
import net.minecraft.class_1068;
import net.minecraft.class_1069;
import net.minecraft.class_1071;
import net.minecraft.class_1080;
import net.minecraft.class_1089;
import net.minecraft.class_1096;
import net.minecraft.class_1101;
import net.minecraft.class_529;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_529.class)
public abstract class HeldItemRendererMixin {
	@Shadow
	private class_1071 field_1877;

	/** Category of the held item for hand placement, or -1 for an empty hand. */
	private int prisafen$kind() {
		// Categories: 0 for class_1101 and class_1033, 1 for class_1054, class_1068 and
		// class_1089, 2 for class_1096, 3 for class_1065 and class_1080, and 4 for any other item.
		if (field_1877 == null) {
			return -1;
		}
		class_1069 item = field_1877.method_3421();
		if (item instanceof class_1101 || item instanceof class_1033) {
			return 0;
		}
		if (item instanceof class_1054 || item instanceof class_1068 || item instanceof class_1089) {
			return 1;
		}
		if (item instanceof class_1096) {
			return 2;
		}
		return item instanceof class_1065 || item instanceof class_1080 ? 3 : 4;
	}

	@Inject(method = "renderArmHoldingItem", at = @At("HEAD"), cancellable = true)
	private void prisafen$hideHand(float tickDelta, CallbackInfo callback) {
		if (PrisafenHud.handHidden()) {
			callback.cancel();
		}
	}

	/** Applies the configured offset, tilt and size around the hand pivot. */
	@Inject(method = "renderArmHoldingItem", at = {
			@At(value = "INVOKE", target = "Lorg/lwjgl/opengl/GL11;glPushMatrix()V",
					shift = At.Shift.AFTER, ordinal = 1, remap = false),
			@At(value = "INVOKE", target = "Lorg/lwjgl/opengl/GL11;glPushMatrix()V",
					shift = At.Shift.AFTER, ordinal = 3, remap = false),
			@At(value = "INVOKE", target = "Lorg/lwjgl/opengl/GL11;glPushMatrix()V",
					shift = At.Shift.AFTER, ordinal = 4, remap = false)
	})
	private void prisafen$moveHand(float tickDelta, CallbackInfo callback) {
		// Only hand 0 is handled; when PrisafenHands reports no change for it and this category,
		// the vanilla transform is left untouched.
		int hand = 0;
		int kind = prisafen$kind();
		if (!PrisafenHands.changed(hand, kind)) {
			return;
		}
		float x = PrisafenHands.pivotX(hand);
		float size = PrisafenHands.size(hand, kind);
		// The steps move to the pivot plus the configured offset, tilt around Z, scale, then move
		// back by the pivot, so tilt and size act around the pivot; with zero offset, zero tilt
		// and size 1 the two translations cancel.
		GlStateManager.translate(x + PrisafenHands.x(hand), -0.52F + PrisafenHands.y(hand),
				-0.72F + PrisafenHands.z(hand));
		GlStateManager.rotate(PrisafenHands.tilt(hand), 0.0F, 0.0F, 1.0F);
		GlStateManager.scale(size, size, size);
		GlStateManager.translate(-x, 0.52F, 0.72F);
	}

}
