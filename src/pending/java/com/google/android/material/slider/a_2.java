package com.google.android.material.slider;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;

import app.core.FractionMath;
import app.core.ThumbLabelDrawable;

/**
 * On each animation frame, copies the animated fraction into every label in N and redraws it.
 */
public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
  public final BaseSlider D;

  public a_2(BaseSlider baseSlider) {
    D = baseSlider;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    float animatedValue = (Float) animation.getAnimatedValue();
    BaseSlider baseSlider = D;
    for (ThumbLabelDrawable label : (ArrayList<ThumbLabelDrawable>) baseSlider.N) {
      // Overshoot is set again on every frame rather than once.
      label.overshoot = 1.2f;
      label.progressX = animatedValue;
      label.progressY = animatedValue;
      label.easedProgress = FractionMath.lerp(0.0f, 1.0f, 0.19f, 1.0f, animatedValue);
      label.invalidateSelf();
    }
    ViewCompat.l0(baseSlider);
  }
}
