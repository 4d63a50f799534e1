/* Stand-in for the game's ClientPlayNetworkHandler. */
package net.minecraft;

public class class_1845 {
    public final java.util.List<class_482> field_7911 = new java.util.ArrayList<>();
}
