/*
 * These tests cover the seven compiled density entries. Batch and single-point evaluation must
 * agree, with or without a PositionCache and after rebuilding from getArgs(). Each entry must
 * follow its own formula. Cache hits must never reach the delegate, while misses are computed and
 * stored. Uncached entries ask the delegate every time, one-point batches take the point path, and
 * every borrowed array is recycled. Recording logs whether the point path or the fill path was
 * taken. FAILING, given to each cache, fails the test if it is ever consulted.
 */
import static org.junit.jupiter.api.Assertions.*;

import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;
import com.ishland.c2me.opts.dfc.common.util.PositionCache;
import com.ishland.c2me.opts.dfc.common.vif.NoisePosVanillaInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_3532;
import net.minecraft.class_6910;
import org.junit.jupiter.api.Test;

class DfcCompiledTest {
    /**
     * The three noises differ only by their constructor argument. Every build shares them, so
     * values from separate builds can be compared.
     */
    static final class_6910.class_7270 NOISE = new class_6910.class_7270(1), SHIFT_A = new class_6910.class_7270(2), SHIFT_B = new class_6910.class_7270(3);
    static final EvalType N = EvalType.NORMAL;
    /**
     * The y values span 4 to 240 so that batches cross y ranges. For example, entry 9 gives 0
     * outside -60 to 50.
     */
    static final int[] XS = {2, 8, -5, 30}, YS = {4, 50, 120, 240}, ZS = {-6, 4, 7, 0};
    static final class_6910 FAILING = pos -> fail("the cache's own delegate is replaced by withDelegate");

    /** A delegate density function that records how it is called. */
    static class Recording implements class_6910 {
        final List<String> calls = new ArrayList<>();

        /**
         * The delegate is linear in the coordinates: 0.03x + 0.01y - 0.02z. At (8, 50, 4) this is
         * 0.24 + 0.5 - 0.08 = 0.66.
         */
        static double value(class_6912 pos) {
            return pos.method_33845() * 0.03 + pos.method_33846() * 0.01 - pos.method_33847() * 0.02;
        }

        public double method_40464(class_6912 pos) {
            calls.add("point");
            return value(pos);
        }

        /**
         * fill logs once per batch rather than per point, so one call list tells a batch apart
         * from repeated point calls.
         */
        public void method_40470(double[] res, class_6911 applier) {
            calls.add("fill");
            for (int i = 0; i < res.length; i++) res[i] = value(applier.method_40477(i));
        }
    }

    /**
     * The argument order differs per entry, and Arrays.asList lets the cache slot be null. Any
     * number not listed falls to entry 19.
     */
    static CompiledEntry build(int n, class_6910 delegate, Object cache) {
        return switch (n) {
            case 2 -> new DfcCompiled_2(List.of(NOISE));
            case 9 -> new DfcCompiled_9(Arrays.asList(NOISE, cache));
            case 13 -> new DfcCompiled_13(Arrays.asList(delegate, NOISE, SHIFT_A, cache));
            case 16 -> new DfcCompiled_16(Arrays.asList(delegate, cache));
            case 17 -> new DfcCompiled_17(List.of(NOISE, SHIFT_A, SHIFT_B));
            case 18 -> new DfcCompiled_18(List.of(NOISE, SHIFT_A, SHIFT_B));
            default -> new DfcCompiled_19(Arrays.asList(delegate, cache));
        };
    }

    static double[] batch(CompiledEntry entry, ArrayCache arrayCache) {
        double[] res = new double[XS.length];
        entry.evalMulti(res, XS, YS, ZS, N, arrayCache);
        return res;
    }

    @Test
    void singleAndBatchAgreeWithAndWithoutCacheAndWhenRebuilt() {
        // Batch and single evaluation use separate builds with separate caches, so neither reads
        // values the other stored.
        for (int n : new int[]{2, 9, 13, 16, 17, 18, 19}) {
            for (boolean cached : new boolean[]{false, true}) {
                double[] res = batch(build(n, new Recording(), cached ? new PositionCache(FAILING) : null), new ArrayCache());
                CompiledEntry single = build(n, new Recording(), cached ? new PositionCache(FAILING) : null);
                for (int i = 0; i < XS.length; i++) {
                    assertEquals(res[i], single.evalSingle(XS[i], YS[i], ZS[i], N), 1e-12, "DfcCompiled_" + n + " point " + i);
                    assertEquals(res[i], single.newInstance(single.getArgs()).evalSingle(XS[i], YS[i], ZS[i], N), 1e-12);
                }
            }
        }
    }

    @Test
    void entriesFollowTheirFormulas() {
        Recording d = new Recording();
        // Entry 2 samples NOISE with y divided by 1.4 and x, z unchanged.
        assertEquals(NOISE.method_42356(2, 4 / 1.4, -6), build(2, d, null).evalSingle(2, 4, -6, N), 1e-12);
        // Entry 9 samples at 1.5 times each coordinate, so (2, 4, -6) becomes (3, 6, -9). At y 51
        // or -61 it returns 0 without sampling.
        assertEquals(NOISE.method_42356(3.0, 6.0, -9.0), build(9, d, null).evalSingle(2, 4, -6, N));
        assertEquals(NOISE.method_42356(3.0, -90.0, -9.0), build(9, d, null).evalSingle(2, -60, -6, N));
        assertEquals(0.0, build(9, d, null).evalSingle(2, 51, -6, N));
        assertEquals(0.0, build(9, d, null).evalSingle(2, -61, -6, N));
        // Entry 13 clamps its result to between -0.1 and 0.25. A delegate of 100 gives 0.25, and
        // -100 gives -0.1.
        assertEquals(0.25, build(13, pos -> 100, null).evalSingle(2, 4, -6, N));
        assertEquals(-0.1, build(13, pos -> -100, null).evalSingle(2, 4, -6, N));
        // At (2, 100, -6) the two noises are sampled at 0.66x, 0.2y, 0.66z, which is (1.32, 20,
        // -3.96). The larger of the two terms is added to the three class_3532 terms and 0.1.
        double inner = class_3532.method_32854(100, 8, 38, 0.6, -0.5) + class_3532.method_32854(100, 230, 248, -0.35, 1) + class_3532.method_32854(100, 39, 50, 0.65, 0)
                + 0.1 + Math.max(class_3532.method_32854(100, 95, 240, -2, 1) + NOISE.method_42356(1.32, 20, -3.96), class_3532.method_32854(100, 15, 135, 1, -2) + SHIFT_A.method_42356(1.32, 20, -3.96));
        assertEquals(Math.min(0.25, Math.max(-0.1, Math.max(-1.5, inner))), build(13, pos -> 0.1, null).evalSingle(2, 100, -6, N), 1e-12);
        // Entry 16 returns v/2 - v³/24. In this case v is 1, so the result is 0.5 - 1/24.
        assertEquals(0.5 - 1 / 24.0, build(16, d, null).evalSingle(2, -8, -6, N), 1e-12);
        double v = 0.64 * 1.1;
        assertEquals(v / 2 - v * v * v / 24, build(16, d, null).evalSingle(2, 200, -6, N), 1e-12);
        v = 0.64 * (2.5 + (-1.4 + 0.75 * (-0.85 + 0.5)));
        assertEquals(v / 2 - v * v * v / 24, build(16, pos -> 0.5, null).evalSingle(2, 110, -6, N), 1e-12);
        // The shifts are sampled at a quarter of x and z, as (x/4, 0, z/4) for SHIFT_A and (z/4,
        // x/4, 0) for SHIFT_B, and then multiplied by 4. Entry 17 samples NOISE at 2.5x and 2.5z
        // plus the shifts, entry 18 at 0.6x and 0.6z plus the shifts, both with y set to 0.
        double shiftA = SHIFT_A.method_42356(2, 0, 1) * 4, shiftB = SHIFT_B.method_42356(1, 2, 0) * 4;
        assertEquals(NOISE.method_42356(20 + shiftA, 0, 10 + shiftB), build(17, d, null).evalSingle(8, 99, 4, N), 1e-12);
        assertEquals(NOISE.method_42356(4.8 + shiftA, 0, 2.4 + shiftB), build(18, d, null).evalSingle(8, 99, 4, N), 1e-12);
        // Entry 19 returns the delegate value as is: 0.66 at (8, 50, 4).
        assertEquals(0.24 + 0.5 - 0.08, build(19, d, null).evalSingle(8, 50, 4, N), 1e-12);
    }

    @Test
    void cacheServesStoredValuesStoresMissesAndGetsTheUncachedSubtree() {
        // the value each entry makes of a cached inner value of 0.1
        double squeezed = 0.064 / 2 - 0.064 * 0.064 * 0.064 / 24;
        int[] entries = {9, 13, 16, 19};
        double[] fromCached = {0.1, 0.1, squeezed, 0.1};
        for (int k = 0; k < entries.length; k++) {
            PositionCache cache = new PositionCache(FAILING);
            // Values are stored per eval type. The single lookup uses NORMAL and the batch uses
            // INTERPOLATION, so both hit.
            cache.c2me$cache(2, 4, -6, N, 0.1);
            cache.c2me$cache(new double[]{0.1, 0.1, 0.1, 0.1}, XS, YS, ZS, EvalType.INTERPOLATION);
            Recording d = new Recording();
            CompiledEntry entry = build(entries[k], d, cache);
            assertEquals(fromCached[k], entry.evalSingle(2, 4, -6, N), 1e-12);
            double[] res = new double[XS.length];
            entry.evalMulti(res, XS, YS, ZS, EvalType.INTERPOLATION, new ArrayCache());
            assertEquals(fromCached[k], res[3], 1e-12);
            // Every read above was a hit, so the delegate was never called.
            assertTrue(d.calls.isEmpty());

            // An uncached build sharing d gives the expected value. Its calls are then cleared so
            // that only the cached entry's calls are counted.
            double computed = build(entries[k], d, null).evalSingle(8, 50, 4, N);
            d.calls.clear();
            assertEquals(computed, entry.evalSingle(8, 50, 4, N), 1e-12);
            // NaN means absent, so a non-NaN value here shows the miss was stored.
            assertFalse(Double.isNaN(cache.c2me$getCached(8, 50, 4, N)));
            int calls = d.calls.size();
            assertEquals(computed, entry.evalSingle(8, 50, 4, N), 1e-12);
            // The repeated call adds no delegate calls, so it was served from the cache.
            assertEquals(calls, d.calls.size());
        }
        // the cache handed back by withDelegate computes a miss through the entry's uncached subtree
        for (int n : new int[]{9, 19}) {
            // Index 1 of getArgs() holds the cache for both entries 9 and 19. After withDelegate
            // it computes a miss from the entry's uncached subtree instead of FAILING.
            class_6910 withDelegate = (class_6910) build(n, new Recording(), new PositionCache(FAILING)).getArgs().get(1);
            assertEquals(build(n, new Recording(), null).evalSingle(2, 4, -6, N), withDelegate.method_40464(new NoisePosVanillaInterface(2, 4, -6, N)));
        }
    }

    @Test
    void withoutCacheTheDelegateIsAskedEachTime() {
        Recording d = new Recording();
        CompiledEntry entry = build(19, d, null);
        entry.evalSingle(8, 50, 4, N);
        entry.evalSingle(8, 50, 4, N);
        batch(entry, new ArrayCache());
        batch(entry, new ArrayCache());
        assertEquals(List.of("point", "point", "fill", "fill"), d.calls);
    }

    @Test
    void batchesOfOnePointTakeThePointPathAndLargerOnesTheFill() {
        for (int n : new int[]{13, 19}) {
            Recording d = new Recording();
            CompiledEntry entry = build(n, d, null);
            double[] one = new double[1];
            // A batch of length 1 must log "point", not "fill", and must match evalSingle.
            entry.evalMulti(one, new int[]{8}, new int[]{50}, new int[]{4}, N, new ArrayCache());
            assertEquals(List.of("point"), d.calls);
            assertEquals(entry.evalSingle(8, 50, 4, N), one[0], 1e-12);
            d.calls.clear();
            batch(entry, new ArrayCache());
            assertEquals(List.of("fill"), d.calls);
        }
    }

    @Test
    void borrowedArraysAreRecycled() {
        for (int n : new int[]{13, 17, 18}) {
            int[] outstanding = new int[2];
            // outstanding[0] counts arrays not yet recycled, and outstanding[1] counts all arrays
            // borrowed.
            ArrayCache counting = new ArrayCache() {
                public double[] getDoubleArray(int length, boolean zero) {
                    outstanding[0]++;
                    outstanding[1]++;
                    return super.getDoubleArray(length, zero);
                }

                public void recycle(double[] array) {
                    outstanding[0]--;
                    super.recycle(array);
                }
            };
            batch(build(n, new Recording(), null), counting);
            assertEquals(0, outstanding[0], "DfcCompiled_" + n);
            // At least one array must have been borrowed, or the zero balance would prove nothing.
            assertTrue(outstanding[1] > 0, "DfcCompiled_" + n);
        }
    }
}
