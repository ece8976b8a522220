/*
 * Evaluates one fixed density expression at block positions, either one point through evalSingle
 * or a batch through evalMulti, and both paths compute the same tree: min(0.25, max(-0.1, C)). C
 * is max(-1.5, the sum of three y-gradients, a delegate density and the larger of two
 * noise-plus-gradient branches). C is read through an optional IFastCacheLike, which the
 * constructor rewires to call back into this class's maxLowerBound methods. Each batch method
 * fills out with its left operand, borrows a temporary array from ArrayCache for its right
 * operand, combines them element by element, then recycles the temporary. The constructor reads
 * its four inputs in the same order getArgs writes them.
 */
import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.ducks.IFastCacheLike;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.gen.SubCompiledDensityFunction;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;
import com.ishland.c2me.opts.dfc.common.vif.EachApplierVanillaInterface;
import com.ishland.c2me.opts.dfc.common.vif.NoisePosVanillaInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_3532;
import net.minecraft.class_6910;

/**
 * The only state is the four fields set from the argument list, so newInstance can build an
 * independent copy from any list of the same shape.
 */
public final class DfcCompiled_13 implements CompiledEntry {
    /**
     * Density function at argument index 0, sampled per point via NoisePosVanillaInterface or per
     * batch via method_40470.
     */
    private class_6910 delegate;
    /**
     * Noise at argument index 1, sampled with x and z scaled by 0.66 and y by 0.2.
     */
    private class_6910.class_7270 noiseA;
    /**
     * Noise at argument index 2, sampled with the same scaling as noiseA; only the y-gradient
     * added to it differs.
     */
    private class_6910.class_7270 noiseB;
    /**
     * Optional cache at argument index 3; when null, cacheLike recomputes every time. After
     * construction it holds the value returned by c2me$withDelegate, not the list element.
     */
    private IFastCacheLike cache;
    /**
     * For a finite C the result always lies in [-0.1, 0.25]: C = 0.4 gives min(0.25, max(-0.1,
     * 0.4)) = 0.25, C = -3 gives min(0.25, -0.1) = -0.1, and C = 0.1 passes through unchanged.
     */
    public final double evalSingle(int x, int y, int z, EvalType evalType) {
        return this.evalMin(x, y, z, evalType);
    }
    private final double evalMin(int x, int y, int z, EvalType evalType) {
        return Math.min(this.constantQuarter(x, y, z, evalType), this.maxOfNegAndCache(x, y, z, evalType));
    }
    private final double constantQuarter(int x, int y, int z, EvalType evalType) {
        return 0.25;
    }
    private final double maxOfNegAndCache(int x, int y, int z, EvalType evalType) {
        return Math.max(this.constantNegTenth(x, y, z, evalType), this.cacheLike(x, y, z, evalType));
    }
    private final double constantNegTenth(int x, int y, int z, EvalType evalType) {
        return -0.1;
    }
    /**
     * Only this subtree goes through the cache; the two constant clamps around it are recomputed
     * on every call.
     */
    private final double cacheLike(int x, int y, int z, EvalType evalType) {
        if (this.cache == null) {
            return this.maxLowerBound(x, y, z, evalType);
        } else {
            // On a hit the stored value is returned without sampling the delegate or either noise.
            double d = this.cache.c2me$getCached(x, y, z, evalType);
            // this bit pattern marks a cache miss
            if (Double.doubleToRawLongBits(d) != 9222769054270909007L) {
                return d;
            } else {
                // On a miss the subtree is computed and stored under the same coordinates and
                // evalType, so a later call with them hits.
                d = this.maxLowerBound(x, y, z, evalType);
                this.cache.c2me$cache(x, y, z, evalType, d);
                return d;
            }
        }
    }
    private final double maxLowerBound(int x, int y, int z, EvalType evalType) {
        // The -1.5 floor only shapes what the cache stores: after the outer max with -0.1, any C
        // below -0.1 yields -0.1 whether or not the floor applied.
        return Math.max(this.constantNegOneAndHalf(x, y, z, evalType), this.addUpperTerms(x, y, z, evalType));
    }
    private final double constantNegOneAndHalf(int x, int y, int z, EvalType evalType) {
        return -1.5;
    }
    private final double addUpperTerms(int x, int y, int z, EvalType evalType) {
        // The grouping gradientY8To38 + (gradientY230To248 + (gradientY39To50 + (delegate +
        // branches))) is repeated in the batch path, so both paths add the same terms in the same
        // order.
        return this.gradientY8To38(x, y, z, evalType) + this.addMidTerms(x, y, z, evalType);
    }
    private final double gradientY8To38(int x, int y, int z, EvalType evalType) {
        // Depends only on y; x, z and evalType are unused by every gradient term in this class.
        return class_3532.method_32854(y, 8.0, 38.0, 0.6, -0.5);
    }
    private final double addMidTerms(int x, int y, int z, EvalType evalType) {
        return this.gradientY230To248(x, y, z, evalType) + this.addLowTerms(x, y, z, evalType);
    }
    private final double gradientY230To248(int x, int y, int z, EvalType evalType) {
        return class_3532.method_32854(y, 230.0, 248.0, -0.35, 1.0);
    }
    private final double addLowTerms(int x, int y, int z, EvalType evalType) {
        return this.gradientY39To50(x, y, z, evalType) + this.addDelegateAndNoise(x, y, z, evalType);
    }
    private final double gradientY39To50(int x, int y, int z, EvalType evalType) {
        return class_3532.method_32854(y, 39.0, 50.0, 0.65, 0.0);
    }
    private final double addDelegateAndNoise(int x, int y, int z, EvalType evalType) {
        return this.delegateNoise(x, y, z, evalType) + this.maxNoiseBranches(x, y, z, evalType);
    }
    private final double delegateNoise(int x, int y, int z, EvalType evalType) {
        // A new position wrapper is allocated for each single-point call.
        return this.delegate.method_40464(new NoisePosVanillaInterface(x, y, z, evalType));
    }
    private final double maxNoiseBranches(int x, int y, int z, EvalType evalType) {
        // Both branches are always evaluated, since Java computes both Math.max arguments before
        // comparing.
        return Math.max(this.addGradient95NoiseA(x, y, z, evalType), this.addGradient15NoiseB(x, y, z, evalType));
    }
    private final double addGradient95NoiseA(int x, int y, int z, EvalType evalType) {
        return this.gradientY95To240(x, y, z, evalType) + this.noiseA(x, y, z, evalType);
    }
    private final double gradientY95To240(int x, int y, int z, EvalType evalType) {
        return class_3532.method_32854(y, 95.0, 240.0, -2.0, 1.0);
    }
    private final double noiseA(int x, int y, int z, EvalType evalType) {
        // Example: x = 100, y = 50, z = -10 samples noiseA at (66.0, 10.0, -6.6).
        return this.noiseA.method_42356((double)x * 0.66, (double)y * 0.2, (double)z * 0.66);
    }
    private final double addGradient15NoiseB(int x, int y, int z, EvalType evalType) {
        return this.gradientY15To135(x, y, z, evalType) + this.noiseB(x, y, z, evalType);
    }
    private final double gradientY15To135(int x, int y, int z, EvalType evalType) {
        // The two value arguments run from 1.0 to -2.0, the reverse of gradientY95To240's -2.0 to
        // 1.0, so the two branches pair their noise with opposite y-terms before the max.
        return class_3532.method_32854(y, 15.0, 135.0, 1.0, -2.0);
    }
    private final double noiseB(int x, int y, int z, EvalType evalType) {
        return this.noiseB.method_42356((double)x * 0.66, (double)y * 0.2, (double)z * 0.66);
    }
    private final void maxLowerBoundMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        // tmp receives the right operand while out is overwritten with the left, so whatever out
        // held on entry is never read.
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        constantNegOneAndHalfMulti(out, xs, ys, zs, evalType, arrayCache);
        addUpperTermsMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = Math.max(out[loopIdx], tmp[loopIdx]);
        }
        // Returned to arrayCache only after the loop above has read it.
        arrayCache.recycle(tmp);
    }
    private final void constantNegOneAndHalfMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        Arrays.fill(out, -1.5);
    }
    private final void addUpperTermsMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        gradientY8To38Multi(out, xs, ys, zs, evalType, arrayCache);
        addMidTermsMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] += tmp[loopIdx];
        }
        arrayCache.recycle(tmp);
    }
    private final void gradientY8To38Multi(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            // Reads only ys, but every coordinate array must still be at least out.length long
            // because other terms index xs and zs too.
            out[loopIdx] = class_3532.method_32854(ys[loopIdx], 8.0, 38.0, 0.6, -0.5);
        }
    }
    private final void addMidTermsMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        gradientY230To248Multi(out, xs, ys, zs, evalType, arrayCache);
        addLowTermsMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] += tmp[loopIdx];
        }
        arrayCache.recycle(tmp);
    }
    private final void gradientY230To248Multi(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = class_3532.method_32854(ys[loopIdx], 230.0, 248.0, -0.35, 1.0);
        }
    }
    private final void addLowTermsMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        gradientY39To50Multi(out, xs, ys, zs, evalType, arrayCache);
        addDelegateAndNoiseMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] += tmp[loopIdx];
        }
        arrayCache.recycle(tmp);
    }
    private final void gradientY39To50Multi(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = class_3532.method_32854(ys[loopIdx], 39.0, 50.0, 0.65, 0.0);
        }
    }
    private final void addDelegateAndNoiseMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        delegateNoiseMulti(out, xs, ys, zs, evalType, arrayCache);
        maxNoiseBranchesMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] += tmp[loopIdx];
        }
        arrayCache.recycle(tmp);
    }
    private final void delegateNoiseMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        // A one-element batch is evaluated through the single-point method_40464 instead of
        // building an EachApplierVanillaInterface.
        if(out.length <= 1) {
            out[0] = this.delegate.method_40464(new NoisePosVanillaInterface(xs[0], ys[0], zs[0], evalType));
            return;
        }
        // Larger batches are filled by the delegate in one method_40470 call, with the applier
        // carrying the coordinate arrays, evalType and arrayCache.
        this.delegate.method_40470(out, new EachApplierVanillaInterface(xs, ys, zs, evalType, arrayCache));
    }
    private final void maxNoiseBranchesMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        addGradient95NoiseAMulti(out, xs, ys, zs, evalType, arrayCache);
        addGradient15NoiseBMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            // Same max as maxNoiseBranches, applied element by element.
            out[loopIdx] = Math.max(out[loopIdx], tmp[loopIdx]);
        }
        arrayCache.recycle(tmp);
    }
    private final void addGradient95NoiseAMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        gradientY95To240Multi(out, xs, ys, zs, evalType, arrayCache);
        noiseAMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] += tmp[loopIdx];
        }
        arrayCache.recycle(tmp);
    }
    private final void gradientY95To240Multi(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = class_3532.method_32854(ys[loopIdx], 95.0, 240.0, -2.0, 1.0);
        }
    }
    private final void noiseAMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = this.noiseA.method_42356((double)xs[loopIdx] * 0.66, (double)ys[loopIdx] * 0.2, (double)zs[loopIdx] * 0.66);
        }
    }
    private final void addGradient15NoiseBMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        gradientY15To135Multi(out, xs, ys, zs, evalType, arrayCache);
        noiseBMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] += tmp[loopIdx];
        }
        arrayCache.recycle(tmp);
    }
    private final void gradientY15To135Multi(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = class_3532.method_32854(ys[loopIdx], 15.0, 135.0, 1.0, -2.0);
        }
    }
    private final void noiseBMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = this.noiseB.method_42356((double)xs[loopIdx] * 0.66, (double)ys[loopIdx] * 0.2, (double)zs[loopIdx] * 0.66);
        }
    }
    // Rewires the cache so that it delegates to this compiled subtree.
    private final void postProcessCache() {
        // Passes maxLowerBound and maxLowerBoundMulti rather than the public eval methods, so the
        // cache's delegate computes only the cached subtree, without the outer clamps; the old
        // cache is cast to class_6910 and given as the third argument.
        IFastCacheLike cache = this.cache;
        // With no cache there is nothing to rewire, and cacheLike computes C directly.
        if (cache == null) return;
        this.cache = cache.c2me$withDelegate(new SubCompiledDensityFunction(this::maxLowerBound, this::maxLowerBoundMulti, (class_6910) this.cache));
    }
    public final void evalMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        // Every element of out is overwritten; its contents on entry are ignored.
        this.evalMinMulti(out, xs, ys, zs, evalType, arrayCache);
    }
    private final void evalMinMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        constantQuarterMulti(out, xs, ys, zs, evalType, arrayCache);
        maxOfNegAndCacheMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            // Caps each element at 0.25, matching evalMin.
            out[loopIdx] = Math.min(out[loopIdx], tmp[loopIdx]);
        }
        arrayCache.recycle(tmp);
    }
    private final void constantQuarterMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        Arrays.fill(out, 0.25);
    }
    private final void maxOfNegAndCacheMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        double[] tmp = arrayCache.getDoubleArray(out.length, false);
        constantNegTenthMulti(out, xs, ys, zs, evalType, arrayCache);
        cacheLikeMulti(tmp, xs, ys, zs, evalType, arrayCache);
        for(int loopIdx = 0; loopIdx < out.length; ++loopIdx) {
            out[loopIdx] = Math.max(out[loopIdx], tmp[loopIdx]);
        }
        arrayCache.recycle(tmp);
    }
    private final void constantNegTenthMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        Arrays.fill(out, -0.1);
    }
    private final void cacheLikeMulti(double[] out, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        if (this.cache == null) {
            this.maxLowerBoundMulti(out, xs, ys, zs, evalType, arrayCache);
        } else {
            // The batch lookup reports a hit through its boolean; on a hit out already holds the
            // cached values and nothing is computed.
            if(this.cache.c2me$getCached(out, xs, ys, zs, evalType)) return;
            this.maxLowerBoundMulti(out, xs, ys, zs, evalType, arrayCache);
            // On a miss the whole batch is computed first, then stored in a single call.
            this.cache.c2me$cache(out, xs, ys, zs, evalType);
        }
    }
    /**
     * Expects delegate, noiseA, noiseB and cache at indices 0 to 3; an element of the wrong type
     * fails its cast with ClassCastException, while a null cache is accepted.
     */
    public DfcCompiled_13(List args) {
        this.delegate = (class_6910) args.get(0);
        this.noiseA = (class_6910.class_7270) args.get(1);
        this.noiseB = (class_6910.class_7270) args.get(2);
        this.cache = (IFastCacheLike) args.get(3);
        // Called last so the rewiring sees every field already assigned.
        this.postProcessCache();
    }
    public final List getArgs() {
        // Written in the order the constructor reads, so a list from getArgs has the shape
        // newInstance expects; its cache element is the rewired one.
        List args = new ArrayList(4);
        args.add(this.delegate);
        args.add(this.noiseA);
        args.add(this.noiseB);
        args.add(this.cache);
        return args;
    }
    public final CompiledEntry newInstance(List args) {
        // Builds a fresh instance, so postProcessCache runs again on whatever cache the list
        // supplies.
        return new DfcCompiled_13(args);
    }
}
