/* Stand-in for the game's food item. */
package net.minecraft;

public class class_1065 extends class_1069 {
}
