/*
 * Stand-in for the game's attribute instance: the modifiers applied to one attribute, by id.
 */
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public void method_6200(class_2960 id) {
        modifiers.remove(id);
    }

    /** Adds a modifier; one with the same id must not be applied already. */
    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied: " + modifier.id());
        }
    }

    public Map<class_2960, class_1322> modifiers() {
        return Collections.unmodifiableMap(modifiers);
    }
}
