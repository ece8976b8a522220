/*
 * Stand-in for the game's status-effect instance: here only whether it is ambient.
 */
package net.minecraft;

public class class_1293 {
    private final boolean ambient;

    public class_1293(boolean ambient) {
        this.ambient = ambient;
    }

    public boolean method_5591() {
        return ambient;
    }
}
