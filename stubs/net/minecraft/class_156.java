/*
 * Stand-in for the game's utility class: builds translation keys.
 */
package net.minecraft;

public final class class_156 {
    private class_156() {
    }

    /** Returns "type.namespace.path", with each '/' of the path turned into '.'. */
    public static String method_646(String type, class_2960 id) {
        return type + "." + id.namespace() + "." + id.path().replace('/', '.');
    }
}
