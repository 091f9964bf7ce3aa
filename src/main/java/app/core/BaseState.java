package app.core;

/** Base of the shimmer builders: value is the ShimmerColors being built. */
public abstract class BaseState {
    public final Object value;

    public BaseState(int shape) {
        ShimmerColors colors = new ShimmerColors();
        colors.shape = shape;
        this.value = colors;
    }

    public abstract BaseState copy();

    /** Takes the base and highlight alphas that a layout gives the shimmer; the colours keep their RGB. */
    public BaseState applyAttributes(android.content.res.TypedArray array) {
        ShimmerColors colors = (ShimmerColors) this.value;
        if (array.hasValue(com.facebook.shimmer.R.styleable.ShimmerFrameLayout_shimmer_base_alpha)) {
            float alpha = array.getFloat(com.facebook.shimmer.R.styleable.ShimmerFrameLayout_shimmer_base_alpha, 0.3f);
            colors.baseColor = ((int) (Math.min(1f, Math.max(0f, alpha)) * 255f)) << 24 | (colors.baseColor & 0x00FFFFFF);
        }
        if (array.hasValue(com.facebook.shimmer.R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha)) {
            float alpha = array.getFloat(com.facebook.shimmer.R.styleable.ShimmerFrameLayout_shimmer_highlight_alpha, 1f);
            colors.highlightColor = ((int) (Math.min(1f, Math.max(0f, alpha)) * 255f)) << 24 | (colors.highlightColor & 0x00FFFFFF);
        }
        return this;
    }
}
