/* Freelook: while its key is held the camera turns on its own angles and the player keeps its facing. */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenMods;

import net.minecraft.class_1600;
import net.minecraft.class_864;

/**
 * tick decides each tick whether freelook is on; turn moves the free camera angles; and swapIn and
 * swapOut, called as a pair, lend those angles to an entity and then put its own angles back.
 */
public final class PrisafenFreelook {
    private static boolean active;
    private static float yaw, pitch;
    // The perspective (field_949) to restore on release.
    private static int perspective;
    // The entity swapIn changed, with its own yaw, pitch and previous yaw.
    private static class_864 swapped;
    private static float savedYaw, savedPitch, savedPrevYaw;

    public static void tick(class_1600 client) {
        // Held only when the mod is on, field_3816 is null, and the configured key is down.
        boolean held = PrisafenMods.FREELOOK.enabled && client.field_3816 == null
                && PrisafenHud.game.keyDown(PrisafenMods.FREELOOK.get("key").text());
        // On the first held tick, the free angles start from the current yaw and pitch of
        // field_3805, and the old perspective is kept before it is set to 1.
        if (held && !active) {
            yaw = client.field_3805.field_3258;
            pitch = client.field_3805.field_3193;
            perspective = client.field_3823.field_949;
            client.field_3823.field_949 = 1;
        } else if (!held && active) {
            // On release, the perspective saved at the press comes back.
            client.field_3823.field_949 = perspective;
        }
        active = held;
    }

    public static void turn(float dx, float dy) {
        yaw += dx * 0.15F;
        // Mouse movement scales by 0.15 and pitch is clamped to ±90; for example, dy 100 lowers
        // pitch by 15.
        pitch = Math.max(-90, Math.min(90, pitch - dy * 0.15F));
    }

    public static void swapIn(class_864 entity) {
        if (active) {
            swapped = entity;
            savedYaw = entity.field_3258;
            savedPitch = entity.field_3193;
            savedPrevYaw = entity.field_3194;
            entity.field_3258 = yaw;
            entity.field_3193 = pitch;
            // The previous yaw is set to the free yaw as well, so nothing blends from the entity's
            // real facing.
            entity.field_3194 = yaw;
        }
    }

    public static void swapOut() {
        // Does nothing unless swapIn ran while active, and clears swapped, so a second call
        // restores nothing twice.
        if (swapped != null) {
            swapped.field_3258 = savedYaw;
            swapped.field_3193 = savedPitch;
            swapped.field_3194 = savedPrevYaw;
            swapped = null;
        }
    }

    public static boolean active() {
        return active;
    }

    private PrisafenFreelook() {
    }
}
