/* Stand-in for the game's potion item. */
package net.minecraft;

public class class_1080 extends class_1069 {
}
