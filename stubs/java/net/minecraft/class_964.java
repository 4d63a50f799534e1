/* Stand-in for the game's entity the map shows as type 3. */
package net.minecraft;

public class class_964 extends class_864 {
    public class_964(class_1150 world) { super(world); }
}
