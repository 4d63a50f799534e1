/* Stand-in for the game's Item (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1069 {
    public int maxDamage;
}
