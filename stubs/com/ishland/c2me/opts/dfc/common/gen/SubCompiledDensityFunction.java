/*
 * Stand-in for the density-function runtime's wrapper that presents a compiled subtree as a game
 * density function: point calls go to the single-value method, fills over the runtime's applier
 * to the batch method. The blending fallback is kept as handed in; this stand-in has no blending.
 */
package com.ishland.c2me.opts.dfc.common.gen;

import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;
import com.ishland.c2me.opts.dfc.common.vif.EachApplierVanillaInterface;
import com.ishland.c2me.opts.dfc.common.vif.NoisePosVanillaInterface;

import net.minecraft.class_6910;

public class SubCompiledDensityFunction implements class_6910 {
    public interface Single {
        double evalSingle(int x, int y, int z, EvalType evalType);
    }

    public interface Multi {
        void evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache);
    }

    private final Single single;
    private final Multi multi;
    private final class_6910 blendingFallback;

    public SubCompiledDensityFunction(Single single, Multi multi, class_6910 blendingFallback) {
        this.single = single;
        this.multi = multi;
        this.blendingFallback = blendingFallback;
    }

    @Override
    public double method_40464(class_6910.class_6912 pos) {
        EvalType evalType = pos instanceof NoisePosVanillaInterface noisePos ? noisePos.getType() : EvalType.NORMAL;
        return single.evalSingle(pos.method_33845(), pos.method_33846(), pos.method_33847(), evalType);
    }

    @Override
    public void method_40470(double[] res, class_6910.class_6911 applier) {
        if (applier instanceof EachApplierVanillaInterface each) {
            multi.evalMulti(res, each.getX(), each.getY(), each.getZ(), each.getType(), each.getArrayCache());
        } else {
            applier.method_40478(res, this);
        }
    }
}
