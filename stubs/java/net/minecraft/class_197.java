/* Stand-in for the game's Block. */
package net.minecraft;

public class class_197 {
    public static final Registry field_7260 = new Registry();
    static int count;
    public static final class_197 AIR = new class_197("minecraft:air", class_63.field_123, 0, 0);
    /**
     * Ids follow creation order, with air first at 0; the game's registry fixes them.
     */
    final int id = count++;
    final String name; // the registry name, also the texture's
    final class_63 material;
    final int color, tint;

    public class_197(String name, class_63 material, int color, int tint) {
        this.name = name;
        this.material = material;
        this.color = color;
        this.tint = tint;
    }

    public class_63 method_6456() { return material; }
    public MapColor method_6449(int data) { return new MapColor(color); }
    public int method_438(class_1150 world, int x, int y, int z) { return tint; }
    public class_1557 method_395(int side, int data) { return new class_1557(name); }
    public void method_425(class_1150 world, int x, int y, int z) { }
    /**
     * Every block, air too, gives a full unit box here, unlike the game.
     */
    public class_231 method_427(class_1150 world, int x, int y, int z) { return new class_231(x, y, z, x + 1, y + 1, z + 1); }

    public static final class Registry {
        public int method_7330(class_197 block) { return block.id; }
        public String method_7332(class_197 block) { return block.name; }
    }

    public static final class MapColor {
        public final int field_164;
        MapColor(int color) { field_164 = color; }
    }
}
