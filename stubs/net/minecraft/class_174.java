/*
 * Stand-in for the game's advancement criteria: the item-used-on-block trigger, which notes each
 * trigger in the player's world log.
 */
package net.minecraft;

public final class class_174 {
    public static final ItemUsedOnBlock field_24478 = new ItemUsedOnBlock();

    private class_174() {
    }

    public static final class ItemUsedOnBlock {
        public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) {
            player.method_37908().events.add("criterion item used on block at " + pos);
        }
    }
}
