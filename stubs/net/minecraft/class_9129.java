/*
 * Stand-in for the game's registry-aware packet buffer; the host's networking is not modelled.
 */
package net.minecraft;

public class class_9129 {
}
