package com.google.android.material.slider;

public final class AccessibilityEventSender implements Runnable {
  public int virtualViewId;
  public final BaseSlider slider;

  public AccessibilityEventSender(BaseSlider abstractSlider) {
    slider = abstractSlider;
    // virtualViewId starts at -1; run uses whatever it holds at that moment.
    virtualViewId = -1;
  }

  @Override
  public final void run() {
    BaseSliderAccess.getAccessibilityHelper(slider).sendEventForVirtualView(virtualViewId, 4);
  }
}
