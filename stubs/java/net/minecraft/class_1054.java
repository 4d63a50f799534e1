/* Stand-in for the game's tool item. */
package net.minecraft;

public class class_1054 extends class_1069 {
}
