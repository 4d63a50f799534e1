/* Stand-in for the game's ClientPlayerInteractionManager. */
package net.minecraft;

public class class_477 {
    public void attackEntity(class_988 player, class_864 target) { }
}
