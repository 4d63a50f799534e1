/*
 * Hitbox colours: 0 (the vanilla box) unless Hitboxes is on; then players get the players colour,
 * other living entities the mobs colour, and everything else 0.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenMods;

import net.minecraft.class_1699;
import net.minecraft.class_864;
import net.minecraft.class_988;

public final class PrisafenHitboxes {
    public static int color(class_864 entity) {
        if (!PrisafenMods.HITBOXES.enabled) {
            return 0;
        }
        if (entity instanceof class_988) {
            return PrisafenMods.HITBOXES.get("players").color();
        }
        return entity instanceof class_1699 ? PrisafenMods.HITBOXES.get("mobs").color() : 0;
    }

    private PrisafenHitboxes() {
    }
}
