package com.alvatix.exoplayer;

/**
 * The index field stays 0, pointing at the array's single resize_mode attribute id.
 */
public final class R$styleable {
    public static int AspectRatioFrameLayout_resize_mode;
    public static int[] AspectRatioFrameLayout = {2130969849};
}
