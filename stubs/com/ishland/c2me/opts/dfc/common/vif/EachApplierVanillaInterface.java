/*
 * Stand-in for the density-function runtime's adapter that hands a batch of block positions to a
 * game density function's fill call.
 */
package com.ishland.c2me.opts.dfc.common.vif;

import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;

import net.minecraft.class_6910;

public class EachApplierVanillaInterface implements class_6910.class_6911 {
    private final int[] x;
    private final int[] y;
    private final int[] z;
    private final EvalType type;
    private final ArrayCache arrayCache;

    public EachApplierVanillaInterface(int[] x, int[] y, int[] z, EvalType type, ArrayCache arrayCache) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.arrayCache = arrayCache;
    }

    @Override
    public class_6910.class_6912 method_40477(int index) {
        return new NoisePosVanillaInterface(x[index], y[index], z[index], type);
    }

    @Override
    public void method_40478(double[] res, class_6910 function) {
        for (int i = 0; i < res.length; i++) {
            res[i] = function.method_40464(method_40477(i));
        }
    }

    public int[] getX() {
        return x;
    }

    public int[] getY() {
        return y;
    }

    public int[] getZ() {
        return z;
    }

    public EvalType getType() {
        return type;
    }

    public ArrayCache getArrayCache() {
        return arrayCache;
    }
}
