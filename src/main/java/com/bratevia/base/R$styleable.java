package com.bratevia.base;

public final class R$styleable {
    /**
     * Attribute ids sorted ascending. The index fields below are positions in this array and must
     * follow its order.
     */
    public static int[] EqualizerView = {2130968994, 2130969224};
    public static int EqualizerView_cornerRadius = 0;
    public static int EqualizerView_foregroundColor = 1;
}
