/*
 * Stand-in for the game's feature-toggle interface.
 */
package net.minecraft;

public interface class_7695 {
    class_7699 method_45322();
}
