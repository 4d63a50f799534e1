/* Stand-in for the game's PlayerListEntry (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_482 {
    public final String field_1679;
    public int field_1680;

    public class_482(String name, int ping) {
        field_1679 = name;
        field_1680 = ping;
    }
}
