/* Stand-in for the game's HitResult type (field_7609 block) (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public enum class_235 {
    field_7609
}
