/*
 * Stand-in for another mod's tool-ability hook. Its golden-oak stripping is not rebuilt: the hook
 * notes in the world log what it was handed.
 */
package com.aetherteam.aether.event.listeners.abilities;

import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2680;

public class ToolAbilityListener {
    public static void doGoldenOakStripping(class_1937 level, class_2680 state, class_1799 stack, class_1838 context) {
        level.events.add("golden oak check of " + state + " at " + context.method_8037() + " with damage " + stack.damage());
    }
}
