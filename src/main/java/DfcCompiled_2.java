/*
 * Samples one noise at (x, y·0.7142857142857143, z), either for a single position or for each
 * point of a batch, and both paths use the same formula.
 */
import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_6910;

public final class DfcCompiled_2 implements CompiledEntry {

    private class_6910.class_7270 noise;

    @Override
    public final double evalSingle(int x, int y, int z, EvalType evalType) {
        return method_0_DFTNoiseNode_evalSingle(x, y, z, evalType);
    }

    private final double method_0_DFTNoiseNode_evalSingle(int x, int y, int z, EvalType evalType) {
        // Only y is scaled, and x and z pass through unchanged. Example: y = 14 gives a y argument
        // of 10.0.
        return noise.method_42356((double) x * 1.0d, (double) y * 0.7142857142857143d, (double) z * 1.0d);
    }

    @Override
    public final void evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        method_1_DFTNoiseNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
    }

    /**
     * Writes res[i] from xs[i], ys[i] and zs[i], so each coordinate array must be at least
     * res.length long.
     */
    private final void method_1_DFTNoiseNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            res[loopIdx] = noise.method_42356((double) xs[loopIdx] * 1.0d, (double) ys[loopIdx] * 0.7142857142857143d, (double) zs[loopIdx] * 1.0d);
        }
    }

    /**
     * The list's first element must be the noise, the same single entry getArgs returns.
     */
    public DfcCompiled_2(List list) {
        this.noise = (class_6910.class_7270) list.get(0);
    }

    @Override
    public final List getArgs() {
        List list = new ArrayList(1);
        list.add(this.noise);
        return list;
    }

    @Override
    public final CompiledEntry newInstance(List list) {
        return new DfcCompiled_2(list);
    }

}
