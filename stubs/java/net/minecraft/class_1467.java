/* Stand-in for the game's ScoreboardObjective. */
package net.minecraft;

public class class_1467 {
    final String name;

    public class_1467(String name) { this.name = name; }
}
