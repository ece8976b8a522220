/*
 * Stand-in for the game's oxidizable blocks: one step less oxidized.
 */
package net.minecraft;

import java.util.Map;
import java.util.Optional;

public final class class_5955 {
    private static final Map<class_2248, class_2248> LESS_OXIDIZED = Map.of(class_2246.EXPOSED_COPPER, class_2246.COPPER_BLOCK);

    private class_5955() {
    }

    public static Optional<class_2680> method_34735(class_2680 state) {
        return Optional.ofNullable(LESS_OXIDIZED.get(state.method_26204())).map(block -> block.method_34725(state));
    }
}
