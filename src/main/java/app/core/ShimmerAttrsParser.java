/*
 * Reads shimmer colour attributes into the ShimmerColors held in value after the base class
 * applies its own; each colour changes only when the array has that attribute.
 */
package app.core;

import android.content.res.TypedArray;

import com.facebook.shimmer.R;

public final class ShimmerAttrsParser extends BaseState {

  @Override
  public final BaseState applyAttributes(TypedArray array) {
    super.applyAttributes(array);
    boolean hasBaseColor = array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_base_color);
    Object config = this.value;
    if (hasBaseColor) {
      int index = R.styleable.ShimmerFrameLayout_shimmer_base_color;
      ShimmerColors colors = (ShimmerColors) config;
      // only the RGB part of the attribute is taken, the current alpha stays
      colors.baseColor = (array.getColor(index, colors.baseColor) & 16777215) | colors.baseColor & -16777216;
    }

    if (array.hasValue(R.styleable.ShimmerFrameLayout_shimmer_highlight_color)) {
      int index = R.styleable.ShimmerFrameLayout_shimmer_highlight_color;
      ShimmerColors colors = (ShimmerColors) config;
      // The highlight colour is taken whole, alpha included, unlike the base colour.
      colors.highlightColor = array.getColor(index, colors.highlightColor);
    }

    return this;
  }

  @Override
  public final BaseState copy() {
    // Returns this same instance, so changes through the result also change this one.
    return this;
  }

  public ShimmerAttrsParser(int kind) {
    super(kind);
  }
}
