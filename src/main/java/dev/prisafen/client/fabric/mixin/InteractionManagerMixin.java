/*
 * Before class_477's attackEntity runs, the distance of each qualifying attack is reported to
 * PrisafenHud.hit. An attack qualifies only when the attacker is field_3805 and both field_3822 and
 * its field_600 exist. The target must also be a class_1699 whose field_6773 is at most 2.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.mods.PrisafenHud;

import net.minecraft.class_1600;
import net.minecraft.class_1699;
import net.minecraft.class_477;
import net.minecraft.class_864;
import net.minecraft.class_988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_477.class)
public abstract class InteractionManagerMixin {
    @Inject(method = "attackEntity", at = @At("HEAD"))
    private void prisafen$attack(class_988 player, class_864 target, CallbackInfo callback) {
        class_1600 client = class_1600.method_2965();
        if (player != client.field_3805 || client.field_3822 == null || client.field_3822.field_600 == null) return;
        if (!(target instanceof class_1699) || ((class_1699) target).field_6773 > 2) return;
        // The value is the straight-line distance between field_600's field_605..607 and the
        // player's field_3252..3254. For example, offsets of 3, 0 and 4 give sqrt(9 + 0 + 16) =
        // 5.0.
        PrisafenHud.hit(Math.sqrt(
                (client.field_3822.field_600.field_605 - player.field_3252) * (client.field_3822.field_600.field_605 - player.field_3252) +
                        (client.field_3822.field_600.field_606 - player.field_3253) * (client.field_3822.field_600.field_606 - player.field_3253) +
                        (client.field_3822.field_600.field_607 - player.field_3254) * (client.field_3822.field_600.field_607 - player.field_3254)));
    }
}
