/*
 * Evaluates a density function for single points or batches of coordinates: a value computed from
 * y alone decides, per point, between sampling the noise at coordinates scaled by 1.5 and the
 * constant zero. The single-point and batch paths mirror each other, and both check the optional
 * cache first, computing and storing a result only on a miss. The constructor reads the noise and
 * the cache from an argument list in that order, and getArgs returns them in the same order so
 * newInstance can build a new entry from them. Once constructed, postProcessing swaps the cache
 * for one whose delegate wraps this object's uncached evaluators.
 */
import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.ducks.IFastCacheLike;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.gen.SubCompiledDensityFunction;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3532;
import net.minecraft.class_6910;

public final class DfcCompiled_9 implements CompiledEntry {
	private class_6910.class_7270 noise;
	/**
	 * May be null, in which case every evaluation skips caching; after construction it holds
	 * whatever c2me$withDelegate returned.
	 */
	private IFastCacheLike cache;

	public final double evalSingle(int x, int y, int z, EvalType evalType) {
		return cacheLikeNode(x, y, z, evalType);
	}

	private final double cacheLikeNode(int x, int y, int z, EvalType evalType) {
		if (this.cache == null) {
			return rangeChoiceNode(x, y, z, evalType);
		} else {
			double cached = this.cache.c2me$getCached(x, y, z, evalType);
			// this NaN bit pattern marks a cache miss
			if (Double.doubleToRawLongBits(cached) == 9222769054270909007L) {
				// On a miss the value is computed without the cache and stored before returning,
				// so later lookups for that point and evalType can find it.
				double eval = rangeChoiceNode(x, y, z, evalType);
				this.cache.c2me$cache(x, y, z, evalType, eval);
				return eval;
			} else {
				return cached;
			}
		}
	}

	private final double rangeChoiceNode(int x, int y, int z, EvalType evalType) {
		double inputValue = yClampedGradientNode(x, y, z, evalType);
		// The range is half-open: an input of 0.0 selects the noise, while exactly 51.0 or -60.5
		// falls outside and yields 0.
		return (inputValue >= -60.0D && inputValue < 51.0D) ? dftNoiseNode(x, y, z, evalType) : constantNode(x, y, z, evalType);
	}

	private final double yClampedGradientNode(int x, int y, int z, EvalType evalType) {
		// The result depends only on y; x, z and evalType are ignored.
		return class_3532.method_32854(y, -4064.0D, 4062.0D, -4064.0D, 4062.0D);
	}

	private final double dftNoiseNode(int x, int y, int z, EvalType evalType) {
		// Each coordinate is scaled by 1.5, so point (2, 4, -6) samples the noise at (3.0, 6.0,
		// -9.0).
		return this.noise.method_42356(x * 1.5D, y * 1.5D, z * 1.5D);
	}

	private final double constantNode(int x, int y, int z, EvalType evalType) {
		return 0.0D;
	}

	private final void rangeChoiceMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
		yClampedGradientMulti(res, xs, ys, zs, evalType, arrayCache);
		// res first holds the y-derived inputs and is then overwritten in place with each point's
		// final value, so xs, ys and zs must be at least as long as res.
		for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
			res[loopIdx] = (res[loopIdx] >= -60.0D && res[loopIdx] < 51.0D) ? dftNoiseNode(xs[loopIdx], ys[loopIdx], zs[loopIdx], evalType) : constantNode(xs[loopIdx], ys[loopIdx], zs[loopIdx], evalType);
		}
	}

	private final void yClampedGradientMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
		for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
			res[loopIdx] = class_3532.method_32854(ys[loopIdx], -4064.0D, 4062.0D, -4064.0D, 4062.0D);
		}
	}

	private final void postProcessing() {
		IFastCacheLike cache = this.cache;
		if (cache == null) return;
		// The delegate gets rangeChoiceNode and rangeChoiceMulti rather than the cacheLike
		// methods, so its calls do not go back through this object's cache lookup; the current
		// cache is also cast to class_6910, which fails if it is not one.
		this.cache = cache.c2me$withDelegate(new SubCompiledDensityFunction(this::rangeChoiceNode, this::rangeChoiceMulti, (class_6910) this.cache));
	}

	public final void evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
		cacheLikeMulti(res, xs, ys, zs, evalType, arrayCache);
	}

	private final void cacheLikeMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
		if (this.cache == null) {
			rangeChoiceMulti(res, xs, ys, zs, evalType, arrayCache);
			return;
		} else {
			// A true return is taken as res already holding the batch's results, so nothing is
			// computed.
			if (this.cache.c2me$getCached(res, xs, ys, zs, evalType)) {
				return;
			}
			rangeChoiceMulti(res, xs, ys, zs, evalType, arrayCache);
			this.cache.c2me$cache(res, xs, ys, zs, evalType);
		}
	}

	public DfcCompiled_9(List args) {
		this.noise = (class_6910.class_7270) args.get(0);
		this.cache = (IFastCacheLike) args.get(1);
		// This must run after both fields are assigned, because it reads this.cache.
		postProcessing();
	}
	public final List getArgs() {
		// The order must match the indices the constructor reads: noise at 0, cache at 1.
		List args = new ArrayList(2);
		args.add(this.noise);
		args.add(this.cache);
		return args;
	}
	public final CompiledEntry newInstance(List args) {
		return new DfcCompiled_9(args);
	}
}
