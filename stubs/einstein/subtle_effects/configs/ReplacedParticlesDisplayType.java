/*
 * Stand-in for another mod's choice between the game's own particles and its replacements.
 */
package einstein.subtle_effects.configs;

public enum ReplacedParticlesDisplayType {
    VANILLA,
    REPLACED
}
