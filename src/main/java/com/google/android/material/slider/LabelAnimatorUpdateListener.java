package com.google.android.material.slider;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.tooltip.TooltipDrawable;
import com.google.android.material.tooltip.TooltipDrawableAccess;

/**
 * On each animation frame, copies the animated fraction into every value label and redraws it.
 */
public final class LabelAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final BaseSlider slider;

  public LabelAnimatorUpdateListener(BaseSlider baseSlider) {
    slider = baseSlider;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float animatedValue = (Float) animation.getAnimatedValue();
    BaseSlider baseSlider = slider;
    for (TooltipDrawable label : (ArrayList<TooltipDrawable>) BaseSliderAccess.getLabels(baseSlider)) {
      // The pivot is set again on every frame rather than once.
      TooltipDrawableAccess.setTooltipPivotY(label, 1.2f);
      TooltipDrawableAccess.setTooltipScaleX(label, animatedValue);
      TooltipDrawableAccess.setTooltipScaleY(label, animatedValue);
      TooltipDrawableAccess.setLabelOpacity(label, AnimationUtils.lerp(0.0f, 1.0f, 0.19f, 1.0f, animatedValue));
      label.invalidateSelf();
    }
    ViewCompat.postInvalidateOnAnimation(baseSlider);
  }
}
