package com.alvatix.exoplayer;

/**
 * Attribute id; the same value appears in R$styleable.AspectRatioFrameLayout.
 */
public final class R$attr {
    public static int resize_mode = 2130969849;
}
