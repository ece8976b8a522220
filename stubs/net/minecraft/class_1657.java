/*
 * Stand-in for the game's player: an off-hand stack and whether the player sneaks.
 */
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1799 offHand;
    private final boolean sneaking;

    public class_1657(class_1937 world, class_1799 offHand, boolean sneaking) {
        super(world, 0.0, 0.0, 0.0);
        this.offHand = offHand;
        this.sneaking = sneaking;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public boolean method_21823() {
        return sneaking;
    }
}
