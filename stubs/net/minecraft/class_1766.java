/*
 * Stand-in for the game's mining tool item.
 */
package net.minecraft;

public class class_1766 extends class_1792 {
    public class_1766(class_1832 material, class_6862<class_2248> effectiveBlocks, class_1792.class_1793 settings) {
        super(settings);
    }
}
