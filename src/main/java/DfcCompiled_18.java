/*
 * Samples one noise at shifted coordinates: x and z are multiplied by 0.6 and offset by two shift
 * noises, and y is multiplied by 0 and offset by 0, so y never changes the result. Each shift
 * samples its own noise at a quarter of the coordinates and multiplies by 4. Shift B takes its
 * arguments as (z, x, 0) rather than (x, 0, z). The single-point and batch paths compute the same
 * values, and the batch path stages both shifts in arrays first.
 */
import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.gen.CompiledEntry;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_6910;

public final class DfcCompiled_18 implements CompiledEntry {

    /**
     * Sampled at the final shifted coordinates. It comes from index 0 of the constructor list.
     */
    private class_6910.class_7270 noise;
    private class_6910.class_7270 shiftANoise;
    private class_6910.class_7270 shiftBNoise;

    @Override
    public final double evalSingle(int x, int y, int z, EvalType evalType) {
        return method_0_ShiftedNoiseNode_evalSingle(x, y, z, evalType);
    }

    private final double method_0_ShiftedNoiseNode_evalSingle(int x, int y, int z, EvalType evalType) {
        // Example: x = 5, z = 10 samples noise at (3 + shiftA, 0, 6 + shiftB). Here shiftA =
        // 4·shiftANoise(1.25, 0, 2.5) and shiftB = 4·shiftBNoise(2.5, 1.25, 0).
        return noise.method_42356((double) x * 0.6d + method_1_DFTShiftANode_evalSingle(x, y ,z, evalType), (double) y * 0.0d + method_2_ConstantNode_evalSingle(x, y ,z, evalType), (double) z * 0.6d + method_3_DFTShiftBNode_evalSingle(x, y ,z, evalType));
    }

    private final double method_1_DFTShiftANode_evalSingle(int x, int y, int z, EvalType evalType) {
        return shiftANoise.method_42356((double) x * 0.25d, 0.000000d, (double) z * 0.25d) * 4.0d;
    }

    private final double method_2_ConstantNode_evalSingle(int x, int y, int z, EvalType evalType) {
        return 0.0d;
    }

    private final double method_3_DFTShiftBNode_evalSingle(int x, int y, int z, EvalType evalType) {
        // Arguments go in as (z/4, x/4, 0), swapped relative to shift A, so the two offsets differ
        // even if both noises are alike.
        return shiftBNoise.method_42356((double) z * 0.25d, (double) x * 0.25d, 0.000000d) * 4.0d;
    }

    @Override
    public final void evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        method_4_ShiftedNoiseNode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
    }

    private final void method_4_ShiftedNoiseNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {

        // Two scratch arrays from arrayCache hold the y offset and shift B. They are returned
        // after the loop has finished reading them.
        double[] res1 = arrayCache.getDoubleArray(res.length, false);
        double[] res2 = arrayCache.getDoubleArray(res.length, false);

        // res first holds shift A. Each index is read in the loop before it is overwritten with
        // the final noise value, so updating in place is consistent.
        method_5_DFTShiftANode_evalMulti(res, xs, ys, zs, evalType, arrayCache);
        method_6_ConstantNode_evalMulti(res1, xs, ys, zs, evalType, arrayCache);
        method_7_DFTShiftBNode_evalMulti(res2, xs, ys, zs, evalType, arrayCache);

        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            res[loopIdx] = noise.method_42356((double) xs[loopIdx] * 0.6d + res[loopIdx], (double) ys[loopIdx] * 0.0d + res1[loopIdx], (double) zs[loopIdx] * 0.6d + res2[loopIdx]);
        }

        arrayCache.recycle(res1);
        arrayCache.recycle(res2);

    }

    private final void method_5_DFTShiftANode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            res[loopIdx] = shiftANoise.method_42356((double) xs[loopIdx] * 0.25d, 0.000000d, (double) zs[loopIdx] * 0.25d) * 4.0d;
        }
    }

    private final void method_6_ConstantNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        Arrays.fill(res, 0.0d);
    }

    private final void method_7_DFTShiftBNode_evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache) {
        for (int loopIdx = 0; loopIdx < res.length; loopIdx++) {
            res[loopIdx] = shiftBNoise.method_42356((double) zs[loopIdx] * 0.25d, (double) xs[loopIdx] * 0.25d, 0.000000d) * 4.0d;
        }
    }

    /**
     * The list must hold noise, shift A and shift B in that order, the same order getArgs returns.
     */
    public DfcCompiled_18(List list) {
        this.noise = (class_6910.class_7270) list.get(0);
        this.shiftANoise = (class_6910.class_7270) list.get(1);
        this.shiftBNoise = (class_6910.class_7270) list.get(2);
    }

    @Override
    public final List getArgs() {
        List list = new ArrayList(3);
        list.add(this.noise);
        list.add(this.shiftANoise);
        list.add(this.shiftBNoise);
        return list;
    }

    @Override
    public final CompiledEntry newInstance(List list) {
        return new DfcCompiled_18(list);
    }

}
