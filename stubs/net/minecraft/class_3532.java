/*
 * Stand-in for the game's math helpers that the density entries and the status effect call.
 */
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /** Maps value from [fromMin, fromMax] to [toMin, toMax], clamped to the end values. */
    public static double method_32854(double value, double fromMin, double fromMax, double toMin, double toMax) {
        double delta = Math.min(Math.max((value - fromMin) / (fromMax - fromMin), 0.0), 1.0);
        return toMin + delta * (toMax - toMin);
    }

    public static int method_15375(float value) {
        return (int) Math.floor(value);
    }
}
