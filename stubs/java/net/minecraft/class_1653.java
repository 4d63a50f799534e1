/* Stand-in for the game's Identifier (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

public class class_1653 {
    public final String namespace, path;

    public class_1653(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
}
