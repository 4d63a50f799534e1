/* Stand-in for the game's PlayerListEntry. */
package net.minecraft;

public class class_482 {
    public final String field_1679;
    public final int field_1680;

    public class_482(String name, int ping) {
        field_1679 = name;
        field_1680 = ping;
    }
}
