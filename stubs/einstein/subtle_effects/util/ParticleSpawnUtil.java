/*
 * Stand-in for another mod's particle helper. The stand-in's blocks have no shapes, so particles
 * go around the full block: each at a random point of a random face, pushed out by offset.
 */
package einstein.subtle_effects.util;

import java.util.Random;
import java.util.function.Supplier;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2680;

public class ParticleSpawnUtil {
    private static final Random RANDOM = new Random();

    public static void spawnParticlesAroundShape(class_2394 particle, class_1937 level, class_2338 pos, class_2680 state, int count, Supplier<class_243> velocity, float offset) {
        for (int i = 0; i < count; i++) {
            double[] point = {RANDOM.nextDouble(), RANDOM.nextDouble(), RANDOM.nextDouble()};
            int axis = RANDOM.nextInt(3);
            point[axis] = RANDOM.nextBoolean() ? 1.0 + offset : -offset;
            class_243 speed = velocity.get();
            level.method_8406(particle, pos.x() + point[0], pos.y() + point[1], pos.z() + point[2], speed.x(), speed.y(), speed.z());
        }
    }
}
