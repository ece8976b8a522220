/*
 * Stand-in for the game's attributes: attack damage.
 */
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23721 = new class_6880<>(new class_1320("attack_damage"));

    private class_5134() {
    }
}
