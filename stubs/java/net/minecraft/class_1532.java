/* Stand-in for the game's TextureManager. */
package net.minecraft;

import java.util.*;
import org.lwjgl.opengl.GL11;

public class class_1532 {
    final Map<class_1653, Integer> textures = new HashMap<>();

    public class_1653 method_5851(String name, class_1636 texture) {
        // Unlike the game, no running count is added to the path.
        class_1653 id = new class_1653("minecraft", "dynamic/" + name);
        textures.put(id, texture.id);
        return id;
    }

    public void method_5847(class_1653 id) { GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.getOrDefault(id, 0)); }
}
