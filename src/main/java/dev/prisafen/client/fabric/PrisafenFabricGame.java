/*
 * Supplies the shared HUD with game input, player state and actions by implementing
 * PrisafenHud.Game. fill is the main path. On each call it copies position, movement keys, health
 * and optional armour into the given Data; on every fourth call it also refreshes ping, server,
 * effects and item counts. The class also holds state that must last between calls: the captured
 * armour stacks that PrisafenFabricCanvas.item draws, the gamma saved by fullbright, and whether
 * fightCam changed the camera mode.
 */
package dev.prisafen.client.fabric;

import dev.prisafen.client.mods.PrisafenHud;
import dev.prisafen.client.mods.PrisafenLegacyKeys;
import dev.prisafen.client.mods.PrisafenMap;
import dev.prisafen.client.mods.PrisafenMods;

import java.io.InputStream;

import net.minecraft.class_1071;
import net.minecraft.class_1600;
import net.minecraft.class_1664;
import net.minecraft.class_1699;
import net.minecraft.class_1734;
import net.minecraft.class_327;
import net.minecraft.class_388;
import net.minecraft.class_389;
import net.minecraft.class_481;
import net.minecraft.class_482;
import net.minecraft.class_860;
import net.minecraft.class_861;
import net.minecraft.class_988;

public final class PrisafenFabricGame implements PrisafenHud.Game {
    @Override
    public boolean keyDown(String name) {
        // Turns the name into a key code first, then polls that code.
        return PrisafenLegacyKeys.down(PrisafenLegacyKeys.code(name));
    }

    @Override
    public float yaw() {
        class_481 player = class_1600.method_2965().field_3805;
        // Returns 0 while no player exists.
        return player == null ? 0 : player.field_3258;
    }

    @Override
    public void openMenu() {
        class_1600.method_2965().method_2928(new PrisafenFabricScreen());
    }

    @Override
    public void openMap() {
        class_1600.method_2965().method_2928(new PrisafenFabricMapScreen());
    }

    @Override
    public InputStream mapTexture(String name) throws Exception {
        return PrisafenMapReader.texture(name);
    }

    @Override
    public PrisafenMap.Blocks mapChunk(int x, int z) {
        return PrisafenMapReader.chunk(x, z);
    }

    @Override
    public void mapScene(PrisafenMap.Scene scene) {
        PrisafenMapReader.scene(scene);
    }

    @Override
    public void fightCam(boolean on) {
        class_1600 mc = class_1600.method_2965();
        // Switches only from mode 0, and records that it did so.
        if (on && mc.field_3823.field_949 == 0) {
            mc.field_3823.field_949 = 1;
            cameraChanged = true;
        } else if (!on && cameraChanged) {
            if (mc.field_3823.field_949 == 1) {
                mc.field_3823.field_949 = 0;
            }
            cameraChanged = false;
        }
    }

    @Override
    public boolean firstPerson() {
        return class_1600.method_2965().field_3823.field_949 == 0;
    }

    @Override
    public double guiScale() {
        // Builds a fresh class_389 from the current field_3801 and field_3802 on each call, so the
        // value follows window changes.
        return new class_389(class_1600.method_2965(), class_1600.method_2965().field_3801, class_1600.method_2965().field_3802).method_1049();
    }

    @Override
    public String keyLabel(String name) {
        return PrisafenFabricClient.keyName(name);
    }

    @Override
    public String clipboard() {
        return class_388.method_1038();
    }

    @Override
    public void clipboard(String text) {
        class_388.method_1036(text);
    }

    @Override
    public void closeMenu() {
        class_1600.method_2965().method_2928(null);
    }

    /**
     * Shared with PrisafenFabricCanvas.item; fill writes slots 0 to 4 only while ARMOR is enabled.
     */
    static final class_1071[] STACKS = new class_1071[7];
    /**
     * The gamma to restore when fullbright turns off; it is 1 until fullbright first saves a
     * value.
     */
    private float savedGamma = 1;
    /**
     * Counts fill calls so the heavier updates run only on some of them.
     */
    private int timer;
    private boolean cameraChanged;

    @Override
    public void fill(PrisafenHud.Data data) {
        class_1600 mc = class_1600.method_2965();
        // Dereferenced without a check, so fill must only run while field_3805 is set.
        class_481 player = mc.field_3805;
        int space = mc.field_3769.indexOf(' ');
        // Takes the leading number of field_3769, so "60 fps ..." gives 60; no space, or a space
        // at index 0, gives 0.
        data.fps = space > 0 ? Integer.parseInt(mc.field_3769.substring(0, space)) : 0;
        data.x = player.field_3252;
        data.y = player.field_3196.field_583;
        data.z = player.field_3254;
        data.yaw = player.field_3258;
        // Prefers method_6625's field_1687, then method_2909's method_2028, and otherwise uses an
        // empty string.
        data.world = mc.method_6625() != null ? mc.method_6625().field_1687 : (mc.method_2909() != null ? mc.method_2909().method_2028() : "");
        // Unknown ids fall back to their number, so 7 gives "dimension 7".
        data.dimension = player.field_5323 == 0 ? "minecraft:overworld" : (player.field_5323 == -1 ? "minecraft:the_nether" : (player.field_5323 == 1 ? "minecraft:the_end" : "dimension " + player.field_5323));
        data.hurtTime = player.field_6773;
        data.inScreen = mc.field_3816 != null;
        data.forward = mc.field_3823.field_993.method_6619();
        data.left = mc.field_3823.field_994.method_6619();
        data.back = mc.field_3823.field_995.method_6619();
        data.right = mc.field_3823.field_934.method_6619();
        data.jump = mc.field_3823.field_935.method_6619();
        data.attack = mc.field_3823.field_940.method_6619();
        data.use = mc.field_3823.field_941.method_6619();
        if (PrisafenMods.ARMOR.enabled) {
            for (int slot = 0; slot < 5; slot++) {
                // Slots 0 to 3 read field_3965 in reverse order (slot 0 reads index 3), and slot 4
                // reads method_3142.
                class_1071 stack = STACKS[slot] = slot == 4 ? player.field_3999.method_3142() : player.field_3999.field_3965[3 - slot];
                data.item[slot] = stack != null;
                if (stack != null) {
                    data.count[slot] = stack.field_4376;
                    // Zero when method_3436 is false for the stack.
                    data.maxDurability[slot] = stack.method_3436() ? stack.method_3441() : 0;
                    // Remaining durability: method_3441 minus method_3439.
                    data.durability[slot] = stack.method_3441() - stack.method_3439();
                }
            }
        }
        data.pitch = player.field_3193;
        // Sum of both values, so 20 plus 4 gives 24.
        data.health = player.method_6122() + player.method_6134();
        data.food = player.method_3188().method_3238();
        data.saturation = player.method_3188().method_3249();
        data.motionY = player.field_3256;
        data.onGround = player.field_3197;
        data.aimLiving = mc.field_7630 instanceof class_1699;
        // A target that is not a class_988 gives an empty name.
        data.aimName = mc.field_7630 instanceof class_988 ? ((class_988) mc.field_7630).method_8429().getName() : "";
        // Fullbright lifts gamma while it is on and restores the original level when it is off.
        if (PrisafenMods.FULLBRIGHT.enabled) {
            // The threshold of 10 separates normal gamma from the boosted 100. Gamma 0.5 is saved
            // and raised to 100, and since 100 is not below 10, it is not saved again on later
            // calls.
            if (mc.field_3823.field_959 < 10) {
                savedGamma = mc.field_3823.field_959;
                mc.field_3823.field_959 = 100;
            }
        } else if (mc.field_3823.field_959 >= 10) {
            mc.field_3823.field_959 = savedGamma;
        }
        // Post-increment makes the first call heavy and then every fourth; between heavy calls,
        // the fields below keep their previous values.
        boolean heavy = timer++ % 4 == 0;
        if (!heavy) {
            return;
        }
        data.ping = -1;
        // Ping stays -1 when method_2960 is null or method_2907 is true.
        if (mc.method_2960() != null && !mc.method_2907()) {
            for (Object entry : mc.method_2960().field_7911) {
                class_482 info = (class_482) entry;
                // Matched by exact name; the last matching entry wins.
                if (info.field_1679.equals(player.method_8429().getName())) {
                    data.ping = info.field_1680;
                }
            }
        }
        data.server = mc.method_6625() == null ? "" : mc.method_6625().field_1687;
        // Cleared first so the effect lists never pile up across heavy calls, even while EFFECTS
        // is off.
        data.clearEffects();
        if (PrisafenMods.EFFECTS.enabled) {
            for (Object entry : player.method_6120()) {
                class_861 effect = (class_861) entry;
                // Each effect adds one entry to each of the three lists, so the same index refers
                // to the same effect in all of them.
                data.effectNames.add(class_1664.method_5934(effect.method_2456()) + PrisafenHud.level(effect.method_2455()));
                data.effectTicks.add(effect.method_2453());
                data.effectColors.add(class_860.field_3164[effect.method_2450()].method_2449());
            }
        }
        data.apples = 0;
        data.pearls = 0;
        // Pearls and apples are counted on every heavy call whatever mods are enabled, summing
        // stack sizes across field_3964.
        for (class_1071 stack : player.field_3999.field_3964) {
            if (stack != null && stack.method_3421() == class_1734.field_7089) {
                data.pearls += stack.field_4376;
            } else if (stack != null && stack.method_3421() == class_1734.field_7042) {
                data.apples += stack.field_4376;
            }
        }
        if (PrisafenMods.POTIONS.enabled) {
            data.potions = 0;
            for (class_1071 stack : player.field_3999.field_3964) {
                // Counts class_1734.field_7094 stacks whose method_3440 value has low four bits
                // equal to 5; while POTIONS is off, potions keeps its last value.
                if (stack != null && stack.method_3421() == class_1734.field_7094 && (stack.method_3440() & 15) == 5) {
                    data.potions += stack.field_4376;
                }
            }
        }
    }

    @Override
    public void sprint(boolean down) {
        // Sets the state of the key code from method_6623 to down; sneak below does the same for
        // field_939.
        class_327.method_839(class_1600.method_2965().field_3823.field_7657.method_6623(), down);
    }

    @Override
    public void sneak(boolean down) {
        class_327.method_839(class_1600.method_2965().field_3823.field_939.method_6623(), down);
    }

    @Override
    public void sound(String name) {
        class_481 player = class_1600.method_2965().field_3805;
        // Unknown names fall back to note.pling, while "Orb" plays random.orb; volume is 0.6 and
        // pitch is 1, and nothing plays without a player.
        if (player != null) {
            player.method_4441(
                    name.equals("Bell") ? "note.bassattack" : (name.equals("Orb") ? "random.orb" : (name.equals("Arrow hit") ? "random.successful_hit" : (name.equals("Anvil") ? "random.anvil_land" : (name.equals("Click") ? "random.click" : "note.pling")))),
                    0.6f,
                    1f);
        }
    }

    @Override
    public void pause() {
        class_1600.method_2965().method_2952();
    }

    @Override
    public void smoothMouse(boolean on) {
        class_1600.method_2965().field_3823.field_954 = on;
    }
}
