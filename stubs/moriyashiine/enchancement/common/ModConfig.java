/*
 * Stand-in for another mod's config: the option that rebalances status effects.
 */
package moriyashiine.enchancement.common;

public class ModConfig {
    public static boolean rebalanceStatusEffects = false;
}
