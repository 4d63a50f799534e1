/* Stand-in for the game's Tessellator. */
package net.minecraft;

public class class_533 {
}
