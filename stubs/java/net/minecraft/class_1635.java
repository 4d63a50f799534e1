/* Stand-in for the game's LivingEntityRenderer. */
package net.minecraft;

public class class_1635 {
    // Whether the name tag shows.
    public boolean method_5781(class_1699 entity) { return entity != class_1600.method_2965().field_3805; }
}
