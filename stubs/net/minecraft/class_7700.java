/*
 * Stand-in for the game's feature-flag manager: builds flag sets.
 */
package net.minecraft;

import java.util.Arrays;
import java.util.Set;

public class class_7700 {
    public class_7699 method_45390(class_7696... flags) {
        return new class_7699(Set.copyOf(Arrays.asList(flags)));
    }
}
