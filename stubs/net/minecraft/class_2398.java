/*
 * Stand-in for the game's particle types: the status-effect particle.
 */
package net.minecraft;

public final class class_2398 {
    public static final class_2396<class_9381> field_11226 = new class_2396<>("entity_effect");

    private class_2398() {
    }
}
