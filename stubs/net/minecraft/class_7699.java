/*
 * Stand-in for the game's set of feature flags.
 */
package net.minecraft;

import java.util.Set;

public record class_7699(Set<class_7696> flags) {
}
