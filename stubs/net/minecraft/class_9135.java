/*
 * Stand-in for the game's packet codecs: the registry-entry codec for a registry key.
 */
package net.minecraft;

public final class class_9135 {
    private class_9135() {
    }

    public static <T> class_9139<class_9129, class_6880<T>> method_56383(class_5321<? extends class_2378<T>> registryKey) {
        return new class_9139<>() {
        };
    }
}
