/*
 * Stand-in for the game's action result.
 */
package net.minecraft;

public enum class_1269 {
    field_5812,
    CONSUME,
    field_5811;

    /** Success on the client, consume on the server. */
    public static class_1269 method_29236(boolean isClient) {
        return isClient ? field_5812 : CONSUME;
    }
}
