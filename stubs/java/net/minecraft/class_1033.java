/* Stand-in for the game's bow item. */
package net.minecraft;

public class class_1033 extends class_1069 {
}
