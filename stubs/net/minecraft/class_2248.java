/*
 * Stand-in for the game's block: a name and a default state.
 */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2248 {
    private final String name;
    private final class_2680 defaultState;

    public class_2248(String name) {
        this(name, Map.of());
    }

    protected class_2248(String name, Map<class_2769<?>, Object> defaults) {
        this.name = name;
        this.defaultState = new class_2680(this, defaults);
    }

    public class_2680 method_9564() {
        return defaultState;
    }

    /** This block's default state with the values of the properties it shares with state. */
    public class_2680 method_34725(class_2680 state) {
        Map<class_2769<?>, Object> values = new LinkedHashMap<>(defaultState.properties());
        state.properties().forEach((property, value) -> values.replace(property, value));
        return new class_2680(this, values);
    }

    @Override
    public String toString() {
        return name;
    }
}
