/*
 * Stand-in for another mod's particle types: the block particle without momentum.
 */
package einstein.subtle_effects.init;

import java.util.function.Supplier;

import net.minecraft.class_2388;
import net.minecraft.class_2396;

public class ModParticles {
    private static final class_2396<class_2388> BLOCK_NO_MOMENTUM_TYPE = new class_2396<>("block_no_momentum");
    public static final Supplier<class_2396<class_2388>> BLOCK_NO_MOMENTUM = () -> BLOCK_NO_MOMENTUM_TYPE;
}
