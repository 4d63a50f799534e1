/* Stand-in for the game's sword item (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1101 extends class_1069 {
}
