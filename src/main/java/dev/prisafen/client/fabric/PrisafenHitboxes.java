/* Hitbox colours while Hitboxes is on: players colour for players, mobs colour for other living ones. */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenMods;

import net.minecraft.class_1699;
import net.minecraft.class_864;
import net.minecraft.class_988;

public final class PrisafenHitboxes {
    public static int color(class_864 entity) {
        if (!PrisafenMods.HITBOXES.enabled || !(entity instanceof class_1699)) {
            return 0;
        }
        return PrisafenMods.HITBOXES.get(entity instanceof class_988 ? "players" : "mobs").color();
    }

    private PrisafenHitboxes() {
    }
}
