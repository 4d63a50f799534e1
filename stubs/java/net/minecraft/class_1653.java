/* Stand-in for the game's Identifier. */
package net.minecraft;

public class class_1653 {
    final String namespace, path;

    public class_1653(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
}
