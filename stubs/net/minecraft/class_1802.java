/*
 * Stand-in for the game's items: the shield.
 */
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8255 = new class_1792(new class_1792.class_1793());

    private class_1802() {
    }
}
