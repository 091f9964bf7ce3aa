package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import app.core.OverlayHelper;
import app.core.ThumbLabelDrawable;

/**
 * When the animation ends, every label in N is passed to the slider's overlay.
 */
public final class b extends AnimatorListenerAdapter {
  public final BaseSlider D;

  public b(BaseSlider abstractSlider) {
    D = abstractSlider;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    BaseSlider baseSlider = D;
    com.google.android.material.internal.b overlay = OverlayHelper.getOverlay(baseSlider);
    for (ThumbLabelDrawable label : (ArrayList<ThumbLabelDrawable>) baseSlider.N) {
      overlay.b(label);
    }
  }
}
