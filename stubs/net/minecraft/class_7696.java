/*
 * Stand-in for the game's feature flag.
 */
package net.minecraft;

public record class_7696(String name) {
}
