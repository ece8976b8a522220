/*
 * Evaluates one density expression at block positions. A constant 0.64 is multiplied by a cached
 * inner sum, and the product is clamped to [-1, 1] and passed through v/2 - v³/24. The inner sum
 * is 2.5 + g1·(-2.5 + 1.1 + g2·(-0.85 + delegate value)), where g1 and g2 are
 * class_3532.method_32854 results taken from y alone. The single-point and batch entry points
 * share this chain: the batch path fills in the constant and then sends every point through the
 * single-point cached node. The constructor rewraps the cache so that, on a miss, it can compute
 * the inner sum through this class's own single and batch methods.
 */
import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.ducks.IFastCacheLike;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.gen.SubCompiledDensityFunction;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;
import com.ishland.c2me.opts.dfc.common.vif.NoisePosVanillaInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_3532;
import net.minecraft.class_6910;

public final class DfcCompiled_16 implements CompiledEntry {

    /**
     * Wrapped density function whose method_40464 value feeds the innermost sum. It is reached
     * only when both y-dependent factors are non-zero.
     */
    private class_6910 delegate;
    /**
     * Optional cache for the inner sum, and null disables caching. After construction it holds the
     * rewrapped instance built by postProcessing_field_1, not the list element.
     */
    private IFastCacheLike  cache;

    @Override
    public final double evalSingle(int x, int y, int z, EvalType evalType) {
        return method_0_SqueezeNode_evalSingle(x, y, z, evalType);
    }

    /**
     * The clamp keeps v in [-1, 1], and on that range v/2 - v³/24 rises steadily, so the output
     * stays within about ±0.4583. Example: an inner sum of 1.1 gives v = 0.704, and 0.352 -
     * 0.01454 ≈ 0.3375.
     */
    private final double method_0_SqueezeNode_evalSingle(int x, int y, int z, EvalType evalType) {
        double v = Math.min(Math.max(method_1_MulNode_evalSingle(x, y, z, evalType), -1d), 1d);
        return v / 2d - v * (v * v) / 24d;
    }

    /**
     * The left factor is the constant 0.64, so the zero check never fires here and every call
     * reaches the cached node.
     */
    private final double method_1_MulNode_evalSingle(int x, int y, int z, EvalType evalType) {
        double method_2_ConstantNode_evalSingle = method_2_ConstantNode_evalSingle(x, y, z, evalType);
        if (method_2_ConstantNode_evalSingle == 0.0) return 0.0;
        return method_2_ConstantNode_evalSingle * method_3_CacheLikeNode_evalSingle(x, y, z, evalType);
    }

    private final double method_2_ConstantNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return 0.64d;
    }

    /**
     * Without a cache the sum is computed each time. Otherwise a lookup comes first, and on a miss
     * the computed value is stored before it is returned.
     */
    private final double method_3_CacheLikeNode_evalSingle(int x, int y, int z, EvalType evalType) {
        if (cache == null) return method_4_AddNode_evalSingle(x, y, z, evalType);
        double d = cache.c2me$getCached(x, y, z, evalType);
        // a value other than the cache-miss sentinel is a cached result
        if ((Double.doubleToRawLongBits(d) != 9222769054270909007L)) return d;
        double eval = method_4_AddNode_evalSingle(x, y, z, evalType);
        cache.c2me$cache(x, y, z, evalType, eval);
        return eval;
    }

    /**
     * Example: where g1 is 0 the result is 2.5 and the delegate is never called. Where g1 is 1 and
     * g2 is 0 it is 2.5 + (-2.5 + 1.1) = 1.1.
     */
    private final double method_4_AddNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return method_5_ConstantNode_evalSingle(x, y, z, evalType) + method_6_MulNode_evalSingle(x, y, z, evalType);
    }

    private final double method_5_ConstantNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return 2.5d;
    }

    /**
     * Where g1 is exactly 0.0 the whole right-hand sum is skipped, including the delegate call. A
     * NaN on that side would still give 0.0 here.
     */
    private final double method_6_MulNode_evalSingle(int x, int y, int z, EvalType evalType) {
        double method_7_YClampedGradientNode_evalSingle = method_7_YClampedGradientNode_evalSingle(x, y, z, evalType);
        if (method_7_YClampedGradientNode_evalSingle == 0.0) return 0.0;
        return method_7_YClampedGradientNode_evalSingle * method_8_AddNode_evalSingle(x, y, z, evalType);
    }

    /**
     * Reads only y, and x, z and evalType are ignored. That is why the batch path can fill it from
     * ys alone.
     */
    private final double method_7_YClampedGradientNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return class_3532.method_32854(y, -8d, 15d, 0d, 1d);
    }

    private final double method_8_AddNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return method_9_ConstantNode_evalSingle(x, y, z, evalType) + method_10_AddNode_evalSingle(x, y, z, evalType);
    }

    private final double method_9_ConstantNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return -2.5d;
    }

    private final double method_10_AddNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return method_11_ConstantNode_evalSingle(x, y, z, evalType) + method_12_MulNode_evalSingle(x, y, z, evalType);
    }

    private final double method_11_ConstantNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return 1.1d;
    }

    /**
     * Same zero short-circuit for g2: where g2 is 0.0 the delegate is not evaluated.
     */
    private final double method_12_MulNode_evalSingle(int x, int y, int z, EvalType evalType) {
        double method_13_YClampedGradientNode_evalSingle = method_13_YClampedGradientNode_evalSingle(x, y, z, evalType);
        if (method_13_YClampedGradientNode_evalSingle == 0.0) return 0.0;
        return method_13_YClampedGradientNode_evalSingle * method_14_AddNode_evalSingle(x, y, z, evalType);
    }

    private final double method_13_YClampedGradientNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return class_3532.method_32854(y, 104d, 128d, 1d, 0d);
    }

    private final double method_14_AddNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return method_15_ConstantNode_evalSingle(x, y, z, evalType) + method_16_DelegateNode_evalSingle(x, y, z, evalType);
    }

    private final double method_15_ConstantNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return -0.85d;
    }

    /**
     * Each call builds a new NoisePosVanillaInterface carrying the coordinates and evalType into
     * the delegate.
     */
    private final double method_16_DelegateNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return delegate.method_40464(new NoisePosVanillaInterface(x, y, z, evalType));
    }

    /**
     * Batch form of method_4, handed to the cache in postProcessing_field_1 as its batch
     * evaluator. res gets 2.5 and a scratch array from arrayCache gets the product, and the two
     * are added element by element. The scratch array is returned to arrayCache only after the add
     * loop has read it.
     */
    private final void method_17_AddNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] res1 = arrayCache.getDoubleArray(res.length, false);
        method_18_ConstantNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
        method_19_MulNode_evalMulti(res1, xs, ys, zs, evalType, arrayCache);
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            res[loopIdx] += res1[loopIdx];
        }
        arrayCache.recycle(res1);
    }

    private final void method_18_ConstantNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        Arrays.fill(res, 2.5d);
    }

    /**
     * Fills res with g1 for each point, then multiplies by the single-point method_8 only where g1
     * is non-zero, keeping method_6's short-circuit.
     */
    private final void method_19_MulNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        method_20_YClampedGradientNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            double d = res[loopIdx];
            res[loopIdx] = d == 0.0 ? 0.0 : d * method_8_AddNode_evalSingle(xs[loopIdx], ys[loopIdx], zs[loopIdx], evalType);
        }
    }

    private final void method_20_YClampedGradientNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            res[loopIdx] = class_3532.method_32854(ys[loopIdx], -8d, 15d, 0d, 1d);
        }
    }

    /**
     * Runs once from the constructor, after cache is assigned. It replaces cache with
     * c2me$withDelegate of a SubCompiledDensityFunction that evaluates method_4 and method_17, and
     * the current cache is passed as the third argument. A null cache leaves everything unchanged.
     */
    private final void postProcessing_field_1() {
        IFastCacheLike cache = this.cache;
        if (cache == null) return;
        this.cache = cache.c2me$withDelegate(new SubCompiledDensityFunction(
                this::method_4_AddNode_evalSingle,
                this::method_17_AddNode_evalMulti,
                (class_6910) this.cache
        ));
    }

    @Override
    public final void evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        method_21_SqueezeNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
    }

    /**
     * Applies the same clamp and cubic as method_0, element by element, once the product is in
     * res.
     */
    private final void method_21_SqueezeNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        method_22_MulNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            double v = Math.min(Math.max(res[loopIdx], -1d), 1d);
            res[loopIdx] = v / 2d - v * (v * v) / 24d;
        }
    }

    /**
     * Every point goes through method_3, so the batch and single paths read and fill the cache
     * with the same keys.
     */
    private final void method_22_MulNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        method_23_ConstantNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            double d = res[loopIdx];
            res[loopIdx] = d == 0.0 ? 0.0 : d * method_3_CacheLikeNode_evalSingle(xs[loopIdx], ys[loopIdx], zs[loopIdx], evalType);
        }
    }

    private final void method_23_ConstantNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        Arrays.fill(res, 0.64d);
    }

    /**
     * Index 0 must be a class_6910 and index 1 an IFastCacheLike or null, matching getArgs order.
     * postProcessing_field_1 must come last because it reads this.cache.
     */
    public DfcCompiled_16(List list) {
        this.delegate = (class_6910) list.get(0);
        this.cache = (IFastCacheLike) list.get(1);
        postProcessing_field_1();
    }

    @Override
    public final List getArgs() {
        // Returns the fields in constructor order. After construction the cache element is the
        // rewrapped cache, not the one originally passed in.
        List list = new ArrayList(2);
        list.add(this.delegate);
        list.add(this.cache);
        return list;
    }

    @Override
    public final CompiledEntry newInstance(List list) {
        return new DfcCompiled_16(list);
    }

}
