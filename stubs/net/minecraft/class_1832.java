/*
 * Stand-in for the game's tool material.
 */
package net.minecraft;

public interface class_1832 {
}
