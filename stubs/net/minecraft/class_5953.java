/*
 * Stand-in for the game's honeycomb item: the supplier of the waxed-to-unwaxed block map.
 */
package net.minecraft;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.BiMap;
import com.google.common.collect.ImmutableBiMap;

public final class class_5953 {
    public static final Supplier<BiMap<class_2248, class_2248>> field_29561 = Suppliers.memoize(() -> ImmutableBiMap.of(
            class_2246.WAXED_COPPER_BLOCK, class_2246.COPPER_BLOCK,
            class_2246.WAXED_EXPOSED_COPPER, class_2246.EXPOSED_COPPER));

    private class_5953() {
    }
}
