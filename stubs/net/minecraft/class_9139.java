/*
 * Stand-in for the game's network packet codec type; the host's networking is not modelled.
 */
package net.minecraft;

public interface class_9139<B, V> {
}
