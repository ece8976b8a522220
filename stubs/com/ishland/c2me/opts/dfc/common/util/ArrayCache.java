/*
 * Stand-in for the density-function runtime's scratch-array pool: a recycled array is handed out
 * again for the next request of its length.
 */
package com.ishland.c2me.opts.dfc.common.util;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ArrayCache {
    private final Map<Integer, ArrayDeque<double[]>> pool = new HashMap<>();

    public double[] getDoubleArray(int length, boolean zero) {
        ArrayDeque<double[]> free = pool.get(length);
        double[] array = free == null ? null : free.poll();
        if (array == null) {
            return new double[length];
        }
        if (zero) {
            Arrays.fill(array, 0.0);
        }
        return array;
    }

    public void recycle(double[] array) {
        pool.computeIfAbsent(array.length, length -> new ArrayDeque<>()).push(array);
    }
}
