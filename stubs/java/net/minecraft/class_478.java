/* Stand-in for the game's ClientWorld (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_478 extends class_1150 {
}
