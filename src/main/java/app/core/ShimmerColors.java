package app.core;

/** Colours and switches of a shimmer effect that a shimmer builder fills in. */
public final class ShimmerColors {
    /** Half-transparent white. */
    public int baseColor = 0x4CFFFFFF;
    public int highlightColor = 0xFFFFFFFF;
    /** 0 linear, 1 radial, 2 colour highlight. */
    public int shape;
    public boolean enabled;
}
