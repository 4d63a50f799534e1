/* Stand-in for the game's GameOptions. */
package net.minecraft;

/**
 * Has no constructor, so these fixed values stay; the game's GameOptions constructor loads saved
 * options from its file.
 */
public class class_347 {
    public final class_327 field_993 = new class_327(17), field_994 = new class_327(30), field_995 = new class_327(31),
            field_934 = new class_327(32), field_935 = new class_327(57), field_939 = new class_327(42),
            field_7657 = new class_327(29), field_940 = new class_327(-100), field_941 = new class_327(-99),
            field_942 = new class_327(15);
    public int field_949;
    public float field_959 = 0.5F, field_958 = 70;
    public boolean field_954, field_948, field_950;
}
