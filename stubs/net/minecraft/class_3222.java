/*
 * Stand-in for the game's server-side player.
 */
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world, class_1799 offHand, boolean sneaking) {
        super(world, offHand, sneaking);
    }
}
