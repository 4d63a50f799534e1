/* Stand-in for the game's block item. */
package net.minecraft;

public class class_1096 extends class_1069 {
}
