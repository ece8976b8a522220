/*
 * Stand-in for the density-function runtime's compiled entry: what the runtime calls on each
 * DfcCompiled class it builds from an argument list.
 */
package com.ishland.c2me.opts.dfc.common.gen;

import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.util.ArrayCache;

import java.util.List;

public interface CompiledEntry {
    double evalSingle(int x, int y, int z, EvalType evalType);

    void evalMulti(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType, ArrayCache arrayCache);

    List getArgs();

    CompiledEntry newInstance(List args);
}
