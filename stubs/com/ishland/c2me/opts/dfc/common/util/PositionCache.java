/*
 * Stand-in for the game's caching density function with the runtime's cache interface mixed in:
 * the cache object the runtime hands to DfcCompiled entries. Values are kept per block position and
 * EvalType; a copy made by c2me$withDelegate shares the stored values and fills misses of its own
 * point and fill calls from the delegate.
 */
package com.ishland.c2me.opts.dfc.common.util;

import com.ishland.c2me.opts.dfc.common.ast.EvalType;
import com.ishland.c2me.opts.dfc.common.ducks.IFastCacheLike;
import com.ishland.c2me.opts.dfc.common.vif.NoisePosVanillaInterface;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_6910;

public class PositionCache implements class_6910, IFastCacheLike {
    private static final double MISS = Double.longBitsToDouble(9222769054270909007L);

    private record Key(int x, int y, int z, EvalType evalType) {
    }

    /**
     * Values are never evicted, so the map grows with each distinct position and EvalType it is
     * asked about, unlike the game's caching density functions, each of which keeps a store of
     * fixed size.
     */
    private final Map<Key, Double> values;
    private final class_6910 delegate;

    public PositionCache(class_6910 delegate) {
        this(new HashMap<>(), delegate);
    }

    private PositionCache(Map<Key, Double> values, class_6910 delegate) {
        this.values = values;
        this.delegate = delegate;
    }

    @Override
    public double method_40464(class_6910.class_6912 pos) {
        EvalType evalType = pos instanceof NoisePosVanillaInterface noisePos ? noisePos.getType() : EvalType.NORMAL;
        Key key = new Key(pos.method_33845(), pos.method_33846(), pos.method_33847(), evalType);
        Double cached = values.get(key);
        if (cached != null) {
            return cached;
        }
        double value = delegate.method_40464(pos);
        values.put(key, value);
        return value;
    }

    @Override
    public double c2me$getCached(int x, int y, int z, EvalType evalType) {
        Double cached = values.get(new Key(x, y, z, evalType));
        return cached == null ? MISS : cached;
    }

    @Override
    public boolean c2me$getCached(double[] res, int[] xs, int[] ys, int[] zs, EvalType evalType) {
        double[] found = new double[res.length];
        for (int i = 0; i < res.length; i++) {
            Double cached = values.get(new Key(xs[i], ys[i], zs[i], evalType));
            if (cached == null) {
                return false;
            }
            found[i] = cached;
        }
        System.arraycopy(found, 0, res, 0, res.length);
        return true;
    }

    @Override
    public void c2me$cache(int x, int y, int z, EvalType evalType, double cached) {
        values.put(new Key(x, y, z, evalType), cached);
    }

    @Override
    public void c2me$cache(double[] cached, int[] xs, int[] ys, int[] zs, EvalType evalType) {
        for (int i = 0; i < cached.length; i++) {
            values.put(new Key(xs[i], ys[i], zs[i], evalType), cached[i]);
        }
    }

    @Override
    public IFastCacheLike c2me$withDelegate(class_6910 delegate) {
        return new PositionCache(values, delegate);
    }
}
