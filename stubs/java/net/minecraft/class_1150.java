/* Stand-in for the game's World. */
package net.minecraft;

import java.util.*;

public class class_1150 {
    public final List<class_988> field_4544 = new ArrayList<>();
    public final List<class_864> field_4541 = new ArrayList<>();
    final Properties properties = new Properties();
    final Map<List<Integer>, class_1196> chunks = new HashMap<>();

    public class_1196 method_3688(int x, int z) { return chunks.get(Arrays.asList(x, z)); }

    /**
     * Asking for a chunk that was never set throws here, while the game gives air.
     */
    public class_197 method_3774(int x, int y, int z) { return method_3688(x >> 4, z >> 4).method_6532(x & 15, y, z & 15); }

    // Host: sets a block.
    public void set(int x, int y, int z, class_197 block) {
        chunks.computeIfAbsent(Arrays.asList(x >> 4, z >> 4), key -> new class_1196()).blocks[y << 8 | (z & 15) << 4 | x & 15] = block;
    }

    /**
     * Light is fixed at 15 here, unlike the game.
     */
    public int method_3667(class_1161 type, int x, int y, int z) { return 15; }
    public long method_3583() { return properties.time; }
    public Properties method_3588() { return properties; }
    public Biome method_3773(int x, int z) { return new Biome(); }

    public static final class Properties {
        long time = 6000;
        public long method_220() { return time; }
        public void method_212(long time) { this.time = time; }
    }

    public static final class Biome {
        public String field_4660 = "Plains";
    }
}
