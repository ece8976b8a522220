/*
 * Stand-in for another mod's blocks: the blooming stem and its stripped form.
 */
package com.kyanite.deeperdarker.content;

import com.kyanite.deeperdarker.content.blocks.BloomingStemBlock;

public class DDBlocks {
    public static final BloomingStemBlock BLOOMING_STEM = new BloomingStemBlock("blooming_stem");
    public static final BloomingStemBlock STRIPPED_BLOOMING_STEM = new BloomingStemBlock("stripped_blooming_stem");
}
