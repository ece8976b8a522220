/*
 * Stand-in for the game's block tags: the blocks an axe mines.
 */
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_33713 = new class_6862<>(class_2960.method_60656("mineable/axe"));

    private class_3481() {
    }
}
