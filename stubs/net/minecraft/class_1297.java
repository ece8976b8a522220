/*
 * Stand-in for the game's entity: a world and a position.
 */
package net.minecraft;

/**
 * The position is fixed here, unlike the game's entity, which moves.
 */
public class class_1297 {
    private final class_1937 world;
    private final double x;
    private final double y;
    private final double z;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_3419 method_5634() {
        return class_3419.NEUTRAL;
    }

    /** Why an entity is removed. */
    public enum class_5529 {
        KILLED,
        DISCARDED
    }
}
