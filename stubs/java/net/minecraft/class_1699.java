/* Stand-in for the game's LivingEntity. */
package net.minecraft;

import java.util.*;

public class class_1699 extends class_864 {
    public int field_6773;
    public final List<class_861> effects = new ArrayList<>();

    public class_1699(class_1150 world) { super(world); }
    public float method_6122() { return 20; }
    public float method_6134() { return 0; }
    public Collection<class_861> method_6120() { return effects; }
}
