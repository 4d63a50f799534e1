/* Stand-in for the game's sword item. */
package net.minecraft;

public class class_1101 extends class_1069 {
}
