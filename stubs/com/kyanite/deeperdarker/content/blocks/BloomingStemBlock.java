/*
 * Stand-in for another mod's blooming stem block: six connection properties, all false by default.
 */
package com.kyanite.deeperdarker.content.blocks;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2248;
import net.minecraft.class_2769;

public class BloomingStemBlock extends class_2248 {
    public static final class_2769<Boolean> UP = new class_2769<>("up");
    public static final class_2769<Boolean> DOWN = new class_2769<>("down");
    public static final class_2769<Boolean> NORTH = new class_2769<>("north");
    public static final class_2769<Boolean> EAST = new class_2769<>("east");
    public static final class_2769<Boolean> SOUTH = new class_2769<>("south");
    public static final class_2769<Boolean> WEST = new class_2769<>("west");

    /**
     * Takes only a name, unlike the game's block, whose constructor takes block settings.
     */
    public BloomingStemBlock(String name) {
        super(name, defaults());
    }

    private static Map<class_2769<?>, Object> defaults() {
        Map<class_2769<?>, Object> defaults = new LinkedHashMap<>();
        for (class_2769<Boolean> property : new class_2769[]{UP, DOWN, NORTH, EAST, SOUTH, WEST}) {
            defaults.put(property, false);
        }
        return defaults;
    }
}
