/*
 * Takes over class_530's drawBlockOutline when PrisafenOutline.on() is true, pass is 0 and the
 * hit's field_595 equals class_235.field_7609; otherwise the original outline is drawn. Once taken
 * over, the original is always cancelled, even when nothing gets drawn.
 */
package dev.prisafen.client.fabric.mixin;

import dev.prisafen.client.mods.PrisafenOutline;
import dev.prisafen.client.ui.PrisafenOutlineBox;

import net.minecraft.class_197;
import net.minecraft.class_231;
import net.minecraft.class_234;
import net.minecraft.class_235;
import net.minecraft.class_530;
import net.minecraft.class_63;
import net.minecraft.class_988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_530.class)
public abstract class OutlineMixin {
    @Inject(method = "drawBlockOutline", at = @At("HEAD"), cancellable = true)
    private void prisafen$outline(class_988 player, class_234 hit, int pass, float tickDelta, CallbackInfo callback) {
        if (!PrisafenOutline.on() || pass != 0 || hit.field_595 != class_235.field_7609) return;
        callback.cancel();
        class_197 block = player.field_3248.method_3774(hit.field_596, hit.field_597, hit.field_598);
        // A block whose method_6456 is class_63.field_123, or whose method_427 box is null, gets
        // no outline at all.
        if (block.method_6456() == class_63.field_123) return;
        // method_425 is called before method_427, so the box is read after that call on the same
        // block and position.
        block.method_425(player.field_3248, hit.field_596, hit.field_597, hit.field_598);
        class_231 box = block.method_427(player.field_3248, hit.field_596, hit.field_597, hit.field_598);
        if (box == null) return;
        // Each coordinate is interpolated from field_3211.. toward field_3252.. by tickDelta. For
        // example, 10 and 11 at tickDelta 0.25 give 10.25.
        double x = player.field_3211 + (player.field_3252 - player.field_3211) * tickDelta;
        double y = player.field_3212 + (player.field_3253 - player.field_3212) * tickDelta;
        double z = player.field_3213 + (player.field_3254 - player.field_3213) * tickDelta;
        // The box is grown by 0.002 on each axis, then shifted by the negated interpolated
        // position, so PrisafenOutlineBox.draw receives coordinates relative to the player.
        box = box.method_587(0.002D, 0.002D, 0.002D).method_596(-x, -y, -z);
        PrisafenOutlineBox.draw(box.field_582, box.field_583, box.field_584, box.field_585, box.field_586, box.field_587);
    }
}
