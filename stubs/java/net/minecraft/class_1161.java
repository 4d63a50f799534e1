/* Stand-in for the game's LightType (field_4588 sky). */
package net.minecraft;

public enum class_1161 {
    field_4588
}
