/*
 * Changes hitbox drawing in class_550 in two steps: the read of the static gate field_5192 inside
 * method_6913 is replaced so colored entities pass it, and renderHitbox then draws those entities
 * with PrisafenOutlineBox instead.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.fabric.PrisafenHitboxes;
import dev.prisafen.client.mods.PrisafenMods;
import dev.prisafen.client.ui.PrisafenOutlineBox;

import net.minecraft.class_550;
import net.minecraft.class_864;

import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hitbox mod: the vanilla hitbox gate and per-entity colored outlines with a configurable width.
 */
@Mixin(class_550.class)
public abstract class HitboxMixin {
	@Shadow
	public static boolean field_5192;

	/** Shows a hitbox when vanilla would or when the entity has a color. */
	@Redirect(method = "method_6913",
			at = @At(value = "FIELD", opcode = Opcodes.GETSTATIC,
					target = "Lnet/minecraft/client/render/entity/EntityRenderDispatcher;"
							+ "renderHitboxes:Z"))
	private boolean prisafen$shown(class_864 entity, double x, double y, double z, float yaw,
			float tickDelta, boolean plain) {
		// A color of 0 means no custom color, so such entities follow field_5192 alone.
		return field_5192 || PrisafenHitboxes.color(entity) != 0;
	}

	@Inject(method = "renderHitbox", at = @At("HEAD"), cancellable = true)
	private void prisafen$color(class_864 entity, double x, double y, double z, float yaw,
			float tickDelta, CallbackInfo callback) {
		int color = PrisafenHitboxes.color(entity);
		if (color == 0) {
			return;
		}
		// The box is centered on x and z with half of field_3206 on each side and rises field_3207
		// from y: field_3206 of 0.6 puts the sides at x - 0.3 and x + 0.3.
		double side = entity.field_3206 / 2.0;
		PrisafenOutlineBox.lines(x - side, y, z - side, x + side, y + entity.field_3207, z + side,
				color, PrisafenMods.HITBOXES.get("width").decimal());
		// Cancelling skips the vanilla box only for colored entities; color 0 has already returned
		// and lets it draw.
		callback.cancel();
	}

}
