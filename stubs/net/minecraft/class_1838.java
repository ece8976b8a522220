/*
 * Stand-in for the game's item use context: who used which stack in which hand, and where.
 */
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1937 method_8045() {
        return world;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1268 method_20287() {
        return hand;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_2338 method_8037() {
        return hit.blockPos();
    }

    public class_243 method_17698() {
        return hit.pos();
    }

    public class_2350 method_8038() {
        return hit.side();
    }

    public boolean method_17699() {
        return hit.insideBlock();
    }
}
