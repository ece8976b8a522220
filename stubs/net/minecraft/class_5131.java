/*
 * Stand-in for the game's attribute container: one instance per attribute it was made with.
 */
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_6880<class_1320>, class_1324> instances = new HashMap<>();

    @SafeVarargs
    public class_5131(class_6880<class_1320>... attributes) {
        for (class_6880<class_1320> attribute : attributes) {
            instances.put(attribute, new class_1324());
        }
    }

    /** Returns the attribute's instance, or null when the container has none. */
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        return instances.get(attribute);
    }
}
