/*
 * Stand-in for the density-function runtime's cache interface, which the runtime mixes into the
 * game's caching density functions (see PositionCache).
 */
package com.ishland.c2me.opts.dfc.common.ducks;

import com.ishland.c2me.opts.dfc.common.ast.EvalType;

import net.minecraft.class_6910;

public interface IFastCacheLike {
    /** Returns the NaN whose raw bits are 9222769054270909007L on a miss. */
    double c2me$getCached(int x, int y, int z, EvalType evalType);

    /** Fills res and returns true only when every position is cached. */
    boolean c2me$getCached(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType);

    void c2me$cache(int x, int y, int z, EvalType evalType, double cached);

    void c2me$cache(double[] cached, int[] xs, int[] ys, int[] zs, EvalType evalType);

    IFastCacheLike c2me$withDelegate(class_6910 delegate);
}
