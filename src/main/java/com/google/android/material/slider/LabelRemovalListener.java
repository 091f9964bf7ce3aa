/*
 * At the end of an animation, fetches the content view overlay for its slider and removes from it
 * each label in the slider's label list at that moment.
 */
package com.google.android.material.slider;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

import com.google.android.material.internal.ViewOverlayImpl;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.tooltip.TooltipDrawable;

/**
 * When the animation ends, every value label is removed from the content view's overlay.
 */
public final class LabelRemovalListener extends AnimatorListenerAdapter {
  public final BaseSlider slider;

  public LabelRemovalListener(BaseSlider abstractSlider) {
    slider = abstractSlider;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    super.onAnimationEnd(animator);
    BaseSlider baseSlider = slider;
    ViewOverlayImpl overlay = ViewUtils.getContentViewOverlay(baseSlider);
    // The list is read when the animation ends, so labels the slider added during the animation
    // are removed as well.
    for (TooltipDrawable label : (ArrayList<TooltipDrawable>) BaseSliderAccess.getLabels(baseSlider)) {
      overlay.remove(label);
    }
  }
}
