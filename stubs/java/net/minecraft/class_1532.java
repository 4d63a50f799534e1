/* Stand-in for the game's TextureManager (Minecraft 1.7.10 is not served): only the members the mod calls. */
package net.minecraft;

import java.util.*;
import org.lwjgl.opengl.GL11;

public class class_1532 {
    final Map<class_1653, class_1636> textures = new HashMap<>();

    public class_1653 method_5851(String name, class_1636 texture) {
        class_1653 id = new class_1653("minecraft", "dynamic/" + name + "_1");
        textures.put(id, texture);
        return id;
    }

    /** Binds the texture's GL id (0 for one not registered here). */
    public void method_5847(class_1653 id) {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textures.containsKey(id) ? textures.get(id).id : 0);
    }
}
