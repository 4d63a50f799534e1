/* Stand-in for the game's ClientPlayerInteractionManager (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_477 {
    public void attackEntity(class_988 player, class_864 target) { }
}
