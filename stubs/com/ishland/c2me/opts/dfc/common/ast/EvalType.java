/*
 * Stand-in for the density-function runtime's evaluation kind, passed through to caches and noise
 * positions.
 */
package com.ishland.c2me.opts.dfc.common.ast;

public enum EvalType {
    NORMAL,
    INTERPOLATION
}
