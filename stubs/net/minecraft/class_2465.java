/*
 * Stand-in for the game's pillar block, which has an axis.
 */
package net.minecraft;

import java.util.Map;

public class class_2465 extends class_2248 {
    public static final class_2769<Axis> field_11459 = new class_2769<>("axis");

    public enum Axis {
        X,
        Y,
        Z
    }

    public class_2465(String name) {
        super(name, Map.of(field_11459, Axis.Y));
    }
}
