/* Stand-in for the game's mining tool item. */
package net.minecraft;

public class class_1068 extends class_1069 {
}
