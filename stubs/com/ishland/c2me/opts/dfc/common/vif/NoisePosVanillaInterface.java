/*
 * Stand-in for the density-function runtime's adapter that hands one block position, with its
 * EvalType, to a game density function.
 */
package com.ishland.c2me.opts.dfc.common.vif;

import com.ishland.c2me.opts.dfc.common.ast.EvalType;

import net.minecraft.class_6910;

public class NoisePosVanillaInterface implements class_6910.class_6912 {
    private final int x;
    private final int y;
    private final int z;
    private final EvalType type;

    public NoisePosVanillaInterface(int x, int y, int z, EvalType type) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
    }

    @Override
    public int method_33845() {
        return x;
    }

    @Override
    public int method_33846() {
        return y;
    }

    @Override
    public int method_33847() {
        return z;
    }

    public EvalType getType() {
        return type;
    }
}
