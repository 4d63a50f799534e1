/* Stand-in for the game's Chunk. */
package net.minecraft;

public class class_1196 {
    final class_197[] blocks = new class_197[65536];

    public boolean method_3914() { return false; }
    public int method_3916() { return 64; } // the host world's top section
    public int method_3904(int x, int y, int z) { return 0; }

    public class_197 method_6532(int x, int y, int z) {
        class_197 block = blocks[y << 8 | z << 4 | x];
        return block == null ? class_197.AIR : block;
    }
}
