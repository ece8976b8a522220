/*
 * Stand-in for the game's density function: a value per block position, filled one position at a
 * time unless an implementation does better. Holds the nested noise holder and the position and
 * applier types that the runtime's adapters implement.
 */
package net.minecraft;

public interface class_6910 {
    double method_40464(class_6912 pos);

    default void method_40470(double[] res, class_6911 applier) {
        applier.method_40478(res, this);
    }

    /** A block position handed to a density function. */
    interface class_6912 {
        int method_33845();

        int method_33846();

        int method_33847();
    }

    /** A batch of positions, and the fill that evaluates a function at each of them. */
    interface class_6911 {
        class_6912 method_40477(int index);

        void method_40478(double[] res, class_6910 function);
    }

    /**
     * The noise holder. This stand-in's noise is a smooth deterministic function of its seed and the
     * three coordinates, in [-1, 1], not the game's sampler.
     */
    class class_7270 {
        private final long seed;

        public class_7270(long seed) {
            this.seed = seed;
        }

        public double method_42356(double x, double y, double z) {
            double phase = (seed % 1000) * 0.01;
            return (Math.sin(x * 0.1 + phase) + Math.sin(y * 0.13 - phase) + Math.sin(z * 0.07 + 2 * phase)) / 3.0;
        }
    }
}
