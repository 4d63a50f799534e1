/* Stand-in for the game's ClientWorld. */
package net.minecraft;

public class class_478 extends class_1150 {
}
