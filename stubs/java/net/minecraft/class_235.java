/* Stand-in for the game's HitResult type (field_7609 block). */
package net.minecraft;

public enum class_235 {
    field_7609
}
