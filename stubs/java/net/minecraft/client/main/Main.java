/* Stand-in for the game's start: loads the mod, builds a world, runs ticks and a frame. */
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import java.io.InputStreamReader;
import java.util.*;
import net.fabricmc.api.ClientModInitializer;
import net.minecraft.*;
import org.spongepowered.include.com.google.gson.Gson;

public final class Main {
    private static final class_1600 client = new class_1600();

    static {
        try {
            Map<?, ?> json = new Gson().fromJson(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")), Map.class);
            // Runs only the client entrypoints listed here; Fabric's loader also runs main
            // entrypoints and applies mixins first.
            for (Object name : (List<?>) ((Map<?, ?>) json.get("entrypoints")).get("client")) {
                ((ClientModInitializer) Class.forName((String) name).newInstance()).onInitializeClient();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        class_478 world = new class_478();
        class_63 solid = new class_63(false);
        class_197 stone = new class_197("minecraft:stone", solid, 0x707070, 0xFFFFFF);
        class_197 dirt = new class_197("minecraft:dirt", solid, 0x976D4D, 0xFFFFFF);
        class_197 grass = new class_197("minecraft:grass", solid, 0x7FB238, 0x91BD59);
        class_197 water = new class_197("minecraft:water", new class_63(true), 0x4040FF, 0x3F76E4);
        for (int x = -16; x < 32; x++) {
            for (int z = -16; z < 32; z++) {
                for (int y = 0; y <= 64; y++) {
                    world.set(x, y, z, y < 60 ? stone : y < 64 ? dirt : x > 1 && x < 6 && z > 1 && z < 6 ? water : grass);
                }
            }
        }
        class_481 me = new class_481(world, new GameProfile(new UUID(0, 1), "Steve"));
        class_1631 alex = new class_1631(world, new GameProfile(new UUID(0, 2), "Alex"));
        class_971 mob = new class_971(world);
        me.at(8.5, 65, 8.5);
        alex.at(5.5, 65, 12.5);
        mob.at(12.5, 65, 5.5);
        Collections.addAll(world.field_4544, me, alex);
        Collections.addAll(world.field_4541, me, alex, mob);
        class_1069 armour = new class_1069(), sword = new class_1101();
        armour.maxDamage = sword.maxDamage = 240;
        Arrays.fill(me.field_3999.field_3965, new class_1071(armour, 1, 40));
        class_1071[] main = me.field_3999.field_3964;
        main[0] = new class_1071(sword, 1, 0);
        main[1] = new class_1071(class_1734.field_7089, 16, 0);
        main[2] = new class_1071(class_1734.field_7094, 2, 16389); // splash potions
        new class_860(1, "Speed", 0x7CAFC6);
        me.effects.add(new class_861(1, 1200, 1));
        client.field_3803 = world;
        client.field_6279 = client.field_3805 = me;
        Collections.addAll(client.network.field_7911, new class_482("Steve", 12), new class_482("Alex", 48));
        client.server.field_1687 = "127.0.0.1";
        client.field_3822 = new class_234(8, 64, 11, new class_234.Vec(8.5, 65, 11));
    }

    public static class_1600 boot() {
        return client;
    }

    public static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            client.tick();
        }
    }

    public static void frame() {
        client.field_3814.drawn.clear();
        client.renderer.renderGui(0);
    }

    /** One second of ticks at the game's pace (so background answers can arrive), then a frame. */
    public static void main(String[] args) throws InterruptedException {
        // Runs twenty ticks and one frame, then ends, unlike the game's loop that runs until quit.
        for (int i = 0; i < 20; i++) {
            ticks(1);
            Thread.sleep(50);
        }
        frame();
        client.field_3814.drawn.forEach(System.out::println);
    }

    private Main() {
    }
}
