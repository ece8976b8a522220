/*
 * Stand-in for the game's registry entry holder.
 */
package net.minecraft;

public record class_6880<T>(T comp_349) {
}
