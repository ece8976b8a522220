/*
 * Stand-in for another mod's interface through which it sets and reads a status effect's particle.
 */
package net.lopymine.pe.utils;

import net.minecraft.class_2394;

public interface PEStatusEffect {
    void particleEffects$setParticleEffect(class_2394 particleEffect);

    class_2394 particleEffects$getParticleEffect();
}
