package com.google.android.material.slider;

import android.graphics.Rect;
import android.os.Bundle;
import android.widget.SeekBar;

import com.google.android.material.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.Bounds;
import app.core.NodeInfoWrapper;
import app.core.TouchExplorationHelper;

/**
 * Accessibility helper exposing each slider value as a virtual view whose id is its index in
 * getValues().
 */
public final class d extends TouchExplorationHelper {
  public final Rect r = new Rect();
  public final BaseSlider q;

  public d(BaseSlider abstractSlider) {
    super(abstractSlider);
    q = abstractSlider;
  }

  @Override
  public final int getVirtualViewAt(float x, float y) {
    for (int i = 0; i < q.getValues().size(); i++) {
      Rect rect = this.r;
      q.v(i, rect);
      if (rect.contains((int) x, (int) y)) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public final void getVisibleVirtualViews(ArrayList arrayList) {
    for (int i = 0; i < q.getValues().size(); i++) {
      arrayList.add(i);
    }
  }

  @Override
  public final boolean performActionForVirtualView(int virtualViewId, int action, Bundle bundle) {
    BaseSlider baseSlider = q;
    if (!baseSlider.isEnabled()) {
      return false;
    }
    // 4096 scrolls forward, 8192 scrolls backward.
    if (action != 4096 && action != 8192) {
      // Only scroll forward, scroll backward and set-progress are handled; any other action
      // returns false.
      if (action != android.R.id.accessibilityActionSetProgress) {
        return false;
      }
      if (bundle != null
          && bundle.containsKey("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE")) {
        float f = bundle.getFloat("android.view.accessibility.action.ARGUMENT_PROGRESS_VALUE");
        int maxValue = BaseSlider.L0;
        // The slider is redrawn and the node refreshed only when t reports the value was taken.
        if (baseSlider.t(f, virtualViewId)) {
          baseSlider.w();
          baseSlider.postInvalidate();
          refreshVirtualView(virtualViewId);
          return true;
        }
      }
      return false;
    }
    int maxValue = BaseSlider.L0;
    float f2 = baseSlider.t0;
    // A zero step falls back to 1, so the increment is never zero.
    if (f2 == 0.0f) {
      f2 = 1.0f;
    }
    // Keep at most 20 steps across the whole range.
    float f3 = (baseSlider.p0 - baseSlider.o0) / f2;
    // For a 0 to 100 range with step 1, f3 is 100, so the step becomes 1 * round(5) = 5.
    if (!(f3 <= 20.0f)) {
      f2 *= (float) Math.round(f3 / 20.0f);
    }
    if (action == 8192) {
      f2 = -f2;
    }
    // The direction flips once more when k() is true.
    if (baseSlider.k()) {
      f2 = -f2;
    }
    // The new value is clamped to valueFrom..valueTo before being applied.
    if (baseSlider.t(
        Bounds.clamp(
            ((Float) baseSlider.getValues().get(virtualViewId)) + f2,
            baseSlider.getValueFrom(),
            baseSlider.getValueTo()),
        virtualViewId)) {
      baseSlider.w();
      baseSlider.postInvalidate();
      refreshVirtualView(virtualViewId);
      return true;
    }
    return false;
  }

  @Override
  public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfoWrapper info) {
    info.addAction(NodeInfoWrapper.Action.SET_PROGRESS);
    BaseSlider baseSlider = q;
    List values = baseSlider.getValues();
    float floatValue = (Float) values.get(virtualViewId);
    float valueFrom = baseSlider.getValueFrom();
    float valueTo = baseSlider.getValueTo();
    if (baseSlider.isEnabled()) {
      // Scroll actions are offered only while enabled and only toward a side the value can still
      // move.
      if (floatValue > valueFrom) {
        info.addActionId(8192);
      }
      if (floatValue < valueTo) {
        info.addActionId(4096);
      }
    }
    info.setRangeInfo(NodeInfoWrapper.Range.obtain(1, valueFrom, valueTo, floatValue));
    // Reporting as SeekBar lets accessibility services treat the thumb as a standard seek control.
    info.setClassName(SeekBar.class.getName());
    StringBuilder sb = new StringBuilder();
    if (baseSlider.getContentDescription() != null) {
      sb.append(baseSlider.getContentDescription());
      sb.append(",");
    }
    String e = baseSlider.e(floatValue);
    String string = baseSlider.getContext().getString(R.string.material_slider_value);
    // With several thumbs, the last is labelled range end, the first range start, and middle
    // thumbs get an empty label.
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
    Rect rect = this.r;
    baseSlider.v(virtualViewId, rect);
    info.setBoundsInParent(rect);
  }
}
