/*
 * Exposes each thumb of a slider as a virtual accessibility view, so touch exploration, scroll
 * actions and set-progress actions work on one thumb at a time. Virtual view ids are indices into
 * the slider's value list, and each thumb's bounds come from the slider through
 * updateBoundsForVirtualViewId into one shared Rect. Actions move a thumb through
 * BaseSliderAccess.snapThumbToValue, and only when that succeeds are the halo hotspot, the
 * slider's drawing and the virtual node refreshed, in that order.
 */
package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.widget.SeekBar;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.core.math.MathUtils;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

public final class AccessibilityHelper extends ExploreByTouchHelper {
  /**
   * Scratch Rect reused by hit testing and node population; it holds only the bounds most recently
   * written into it.
   */
  public final Rect virtualViewBounds = new Rect();
  public final BaseSlider slider;

  public AccessibilityHelper(BaseSlider abstractSlider) {
    super(abstractSlider);
    slider = abstractSlider;
  }

  @Override
  public final int getVirtualViewAt(float x, float y) {
    // Thumbs are tested in index order after truncating the point to ints, so where bounds overlap
    // the lower index wins; -1 is returned when no thumb contains the point.
    for (int i = 0; i < slider.getValues().size(); i++) {
      Rect rect = this.virtualViewBounds;
      slider.updateBoundsForVirtualViewId(i, rect);
      if (rect.contains((int) x, (int) y)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final void getVisibleVirtualViews(List arrayList) {
    // One id per value, 0 to size-1, the same ids that hit testing returns.
    for (int i = 0; i < slider.getValues().size(); i++) {
      arrayList.add(i);
    }
  }

  @Override
  public final boolean onPerformActionForVirtualView(int virtualViewId, int action, Bundle bundle) {
    BaseSlider baseSlider = slider;
    // A disabled slider rejects every action here, set progress included.
    if (!baseSlider.isEnabled()) {
      return false;
    }
    // 4096 scrolls forward, 8192 scrolls backward.
    if (action != 4096 && action != 8192) {
      if (action != android.R.id.accessibilityActionSetProgress) {
        return false;
      }
      // Set progress without the progress argument returns false; the given value goes to
      // snapThumbToValue unclamped.
      if (bundle != null
          && bundle.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
        float f = bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
        int maxValue = BaseSlider.DEF_STYLE_RES;
        // The slider is redrawn and the node refreshed only when the value was taken.
        if (BaseSliderAccess.snapThumbToValue(baseSlider, virtualViewId, f)) {
          BaseSliderAccess.updateHaloHotspot(baseSlider);
          baseSlider.postInvalidate();
          invalidateVirtualView(virtualViewId);
          return true;
        }
      }
      return false;
    }
    int maxValue = BaseSlider.DEF_STYLE_RES;
    // A step size of 0 counts as 1. Example: range 0 to 100 with step 1 gives f3 = 100, above 20,
    // so the step becomes 1 × round(5) = 5; range 0 to 50 gives round(2.5) = 3; range 0 to 10
    // keeps step 1.
    float f2 = baseSlider.getStepSize();
    if (f2 == 0.0f) {
      f2 = 1.0f;
    }
    // Keep at most 20 steps across the whole range.
    float f3 = (baseSlider.getValueTo() - baseSlider.getValueFrom()) / f2;
    if (!(f3 <= 20.0f)) {
      f2 *= (float) Math.round(f3 / 20.0f);
    }
    if (action == 8192) {
      f2 = -f2;
    }
    // The direction flips once more in right-to-left layout.
    if (baseSlider.isRtl()) {
      f2 = -f2;
    }
    // The new value is the current value plus the signed step, clamped to valueFrom..valueTo, so a
    // scroll past an end pins the thumb to that end.
    if (BaseSliderAccess.snapThumbToValue(
        baseSlider,
        virtualViewId,
        MathUtils.clamp(
            ((Float) baseSlider.getValues().get(virtualViewId)) + f2,
            baseSlider.getValueFrom(),
            baseSlider.getValueTo()))) {
      BaseSliderAccess.updateHaloHotspot(baseSlider);
      baseSlider.postInvalidate();
      invalidateVirtualView(virtualViewId);
      return true;
    }
    return false;
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, AccessibilityNodeInfoCompat info) {
    // Set progress is always offered, while the scroll actions below appear only on an enabled
    // slider and only in a direction that has room, matching what onPerformActionForVirtualView
    // accepts.
    info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_SET_PROGRESS);
    BaseSlider baseSlider = slider;
    List values = baseSlider.getValues();
    float floatValue = (Float) values.get(virtualViewId);
    float valueFrom = baseSlider.getValueFrom();
    float valueTo = baseSlider.getValueTo();
    if (baseSlider.isEnabled()) {
      if (floatValue > valueFrom) {
        info.addAction(8192);
      }
      if (floatValue < valueTo) {
        info.addAction(4096);
      }
    }
    info.setRangeInfo(AccessibilityNodeInfoCompat.RangeInfoCompat.obtain(1, valueFrom, valueTo, floatValue));
    info.setClassName(SeekBar.class.getName());
    StringBuilder sb = new StringBuilder();
    if (baseSlider.getContentDescription() != null) {
      sb.append(baseSlider.getContentDescription());
      sb.append(",");
    }
    String e = BaseSliderAccess.formatValue(baseSlider, floatValue);
    String string = baseSlider.getContext().getString(R.string.material_slider_value);
    // With several thumbs, the last id is labelled range end, id 0 range start, and middle thumbs
    // get an empty label, giving text like ", 40"; a single thumb uses the plain value label.
    if (values.size() > 1) {
      if (virtualViewId == baseSlider.getValues().size() - 1) {
        string = baseSlider.getContext().getString(R.string.material_slider_range_end);
      } else if (virtualViewId == 0) {
        string = baseSlider.getContext().getString(R.string.material_slider_range_start);
      } else {
        string = "";
      }
    }
    sb.append(String.format(Locale.US, "%s, %s", string, e));
    info.setContentDescription(sb.toString());
    // Bounds are filled the same way as in hit testing, so the node's bounds match its touch
    // target.
    Rect rect = this.virtualViewBounds;
    baseSlider.updateBoundsForVirtualViewId(virtualViewId, rect);
    info.setBoundsInParent(rect);
  }
}
