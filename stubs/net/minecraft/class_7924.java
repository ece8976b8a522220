/*
 * Stand-in for the game's registry keys: the status-effect registry's key.
 */
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1291>> field_41208 = new class_5321<>(class_2960.method_60656("mob_effect"));

    private class_7924() {
    }
}
