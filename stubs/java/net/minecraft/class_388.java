/* Stand-in for the game's Screen. */
package net.minecraft;

public class class_388 {
    static String clipboard = "";
    public class_1600 field_1229;
    public int field_1230, field_1231;

    public void method_1025(int x, int y, float tickDelta) { }
    protected void method_1026(int x, int y, int button) { }
    protected void method_1032(int x, int y, int button) { }
    protected void method_4259(int x, int y, int button, long time) { }
    protected void method_1024(char character, int code) { }

    /**
     * Reads a static string, not the system clipboard.
     */
    public static String method_1038() { return clipboard; }
    public static void method_1036(String text) { clipboard = text; }
}
