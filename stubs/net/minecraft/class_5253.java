/*
 * Stand-in for the game's colour helpers.
 */
package net.minecraft;

public final class class_5253 {
    private class_5253() {
    }

    public static final class class_5254 {
        private class_5254() {
        }

        /** Packs an alpha and the low 24 bits of rgb into ARGB. */
        public static int method_58144(int alpha, int rgb) {
            return alpha << 24 | rgb & 0xFFFFFF;
        }
    }
}
