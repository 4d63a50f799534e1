/* Stand-in for the game's World (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import java.util.*;

public class class_1150 {
    public final List<class_988> field_4544 = new ArrayList<>();
    public final List<class_864> field_4541 = new ArrayList<>();
    public final Properties properties = new Properties();
    public final Biome biome = new Biome();
    final Map<Long, class_1196> chunks = new HashMap<>();

    public class_1196 method_3688(int x, int z) { return chunks.get((long) x << 32 | z & 0xFFFFFFFFL); }

    public class_197 method_3774(int x, int y, int z) {
        class_1196 chunk = method_3688(x >> 4, z >> 4);
        return chunk == null ? class_197.AIR : chunk.method_6532(x & 15, y, z & 15);
    }

    /** Host: sets a block, loading its chunk. */
    public void set(int x, int y, int z, class_197 block) {
        if (method_3688(x >> 4, z >> 4) == null) {
            chunks.put((long) (x >> 4) << 32 | (z >> 4) & 0xFFFFFFFFL, new class_1196());
        }
        method_3688(x >> 4, z >> 4).set(x & 15, y, z & 15, block);
    }

    public int method_3667(class_1161 type, int x, int y, int z) { return 15; }
    public long method_3583() { return properties.time; }
    public Properties method_3588() { return properties; }
    public Biome method_3773(int x, int z) { return biome; }

    /** The game's level properties: the time of day. */
    public static final class Properties {
        long time = 6000;
        public long method_220() { return time; }
        public void method_212(long time) { this.time = time; }
    }

    /** The game's biome: its name. */
    public static final class Biome {
        public String field_4660 = "Plains";
    }
}
