/*
 * At the head of class_327's static onKeyPressed, presses of the key codes from field_940 and
 * field_941 of field_3823 are forwarded to PrisafenHud.clicked, with true for the first and false
 * for the second.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.mods.PrisafenHud;

import net.minecraft.class_1600;
import net.minecraft.class_327;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_327.class)
public abstract class KeyBindingMixin {
    @Inject(method = "onKeyPressed", at = @At("HEAD"))
    private static void prisafen$click(int code, CallbackInfo callback) {
        class_1600 client = class_1600.method_2965();
        // Code 0 is ignored, and so is any press while field_3805 is null. If both bindings share
        // a code, only the first branch fires.
        if (code == 0 || client.field_3805 == null) return;
        if (code == client.field_3823.field_940.method_6623()) PrisafenHud.clicked(true);
        else if (code == client.field_3823.field_941.method_6623()) PrisafenHud.clicked(false);
    }
}
