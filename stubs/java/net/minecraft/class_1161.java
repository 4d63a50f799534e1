/* Stand-in for the game's LightType (field_4588 sky) (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public enum class_1161 {
    field_4588
}
