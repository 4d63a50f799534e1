/*
 * Adjusts class_524's camera in two ways. The aspect argument of gluPerspective in setupCamera and
 * renderHand is divided by PrisafenHud.stretch of the window ratio. The distance stored in local
 * slot 10 of transformCamera is replaced by PrisafenHud.cameraDistance.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.mods.PrisafenHud;

import net.minecraft.class_1600;
import net.minecraft.class_524;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_524.class)
public abstract class RatioCameraMixin {
    @ModifyArg(method = {"setupCamera", "renderHand"}, index = 1, at = @At(value = "INVOKE",
            target = "Lorg/lwjgl/util/glu/Project;gluPerspective(FFFF)V", remap = false))
    private float prisafen$ratio(float aspect) {
        class_1600 client = class_1600.method_2965();
        // Math.max keeps the divisor at least 1 when field_3802 is 0. For example, 1920 by 1080
        // passes about 1.78 to stretch.
        return aspect / PrisafenHud.stretch((float) client.field_3801 / Math.max(1, client.field_3802));
    }

    @ModifyVariable(method = "transformCamera", at = @At("STORE"), index = 10)
    private double prisafen$distance(double distance) {
        return PrisafenHud.cameraDistance((float) distance);
    }
}
