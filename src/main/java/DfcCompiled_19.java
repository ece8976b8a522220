/*
 * Puts an optional cache in front of a wrapped density function, both for single positions and for
 * batches. With no cache, both paths call the delegate directly. Otherwise a cache lookup comes
 * first, and on a miss the delegate's result is computed and then stored. The constructor rewraps
 * the cache so it can evaluate the delegate through this class's own single and batch methods.
 */
import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.ducks.IFastCacheLike;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.gen.SubCompiledDensityFunction;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;
import com.ishland.c2me.opts.dfc.common.vif.EachApplierVanillaInterface;
import com.ishland.c2me.opts.dfc.common.vif.NoisePosVanillaInterface;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_6910;

public final class DfcCompiled_19 implements CompiledEntry {

    private class_6910 delegate;
    /**
     * Null disables caching on both paths. After construction it holds the rewrapped instance
     * built by postProcessing_field_1.
     */
    private IFastCacheLike  cache;

    @Override
    public final double evalSingle(int x, int y, int z, EvalType evalType) {
        return method_0_CacheLikeNode_evalSingle(x, y, z, evalType);
    }

    /**
     * On a miss the value is stored before it is returned, so the cache sees the same value the
     * caller gets.
     */
    private final double method_0_CacheLikeNode_evalSingle(int x, int y, int z, EvalType evalType) {
        if (cache == null) return method_1_DelegateNode_evalSingle(x, y, z, evalType);
        double d = cache.c2me$getCached(x, y, z, evalType);
        // a value other than the cache-miss sentinel is a cached result
        if ((Double.doubleToRawLongBits(d) != 9222769054270909007L)) return d;
        double eval = method_1_DelegateNode_evalSingle(x, y, z, evalType);
        cache.c2me$cache(x, y, z, evalType, eval);
        return eval;
    }

    private final double method_1_DelegateNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return delegate.method_40464(new NoisePosVanillaInterface(x, y, z, evalType));
    }

    /**
     * A batch of at most one point reads index 0 and uses the single-point call. Larger batches
     * pass res, together with an EachApplierVanillaInterface built from the coordinate arrays and
     * arrayCache, to method_40470.
     */
    private final void method_2_DelegateNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        if (res.length <= 1) {
            res[0] = delegate.method_40464(new NoisePosVanillaInterface(xs[0], ys[0], zs[0], evalType));
        } else {
            delegate.method_40470(res, new EachApplierVanillaInterface(xs, ys, zs, evalType, arrayCache));
        }
    }

    /**
     * Runs once from the constructor, after cache is assigned. It swaps in c2me$withDelegate of a
     * SubCompiledDensityFunction over method_1 and method_2, with the current cache as its third
     * argument. A null cache leaves everything unchanged.
     */
    private final void postProcessing_field_1() {
        IFastCacheLike cache = this.cache;
        if (cache == null) return;
        this.cache = cache.c2me$withDelegate(new SubCompiledDensityFunction(
                this::method_1_DelegateNode_evalSingle,
                this::method_2_DelegateNode_evalMulti,
                (class_6910) this.cache
        ));
    }

    @Override
    public final void evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        method_3_CacheLikeNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
    }

    private final void method_3_CacheLikeNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        if (cache == null) {
            method_2_DelegateNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
            return;
        }
        // A true result means res has been filled from the cache. Otherwise res is computed first
        // and then stored, because the store reads the values just written to res.
        if (cache.c2me$getCached(res, xs, ys, zs, evalType)) return;
        method_2_DelegateNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
        cache.c2me$cache(res, xs, ys, zs, evalType);
    }

    /**
     * Index 0 must be a class_6910 and index 1 an IFastCacheLike or null. postProcessing_field_1
     * must run after both are set.
     */
    public DfcCompiled_19(List list) {
        this.delegate = (class_6910) list.get(0);
        this.cache = (IFastCacheLike) list.get(1);
        postProcessing_field_1();
    }

    @Override
    public final List getArgs() {
        List list = new ArrayList(2);
        list.add(this.delegate);
        list.add(this.cache);
        return list;
    }

    @Override
    public final CompiledEntry newInstance(List list) {
        return new DfcCompiled_19(list);
    }

}
