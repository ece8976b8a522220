/*
 * Stand-in for another mod's config: the axe particle options.
 */
package einstein.subtle_effects.init;

import einstein.subtle_effects.configs.ReplacedParticlesDisplayType;

/**
 * These are plain fields, never loaded from a config file.
 */
public class ModConfigs {
    public static final Items ITEMS = new Items();

    public static class Items {
        public boolean axeStripParticles = true;
        public ReplacedParticlesDisplayType axeScrapeParticlesDisplayType = ReplacedParticlesDisplayType.REPLACED;
        public ReplacedParticlesDisplayType axeWaxOffParticlesDisplayType = ReplacedParticlesDisplayType.REPLACED;
    }
}
