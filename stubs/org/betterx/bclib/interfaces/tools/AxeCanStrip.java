/*
 * Stand-in for another mod's interface of blocks that give their own stripped state.
 */
package org.betterx.bclib.interfaces.tools;

import net.minecraft.class_2680;

public interface AxeCanStrip {
    class_2680 strippedState(class_2680 state);
}
