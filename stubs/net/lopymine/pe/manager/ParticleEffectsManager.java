/*
 * Stand-in for another mod's particle-effects manager: its two colour-redirect switches.
 */
package net.lopymine.pe.manager;

public class ParticleEffectsManager {
    public static boolean redirectEnabled = false;
    public static boolean redirectToVanillaEffectColors = false;
}
