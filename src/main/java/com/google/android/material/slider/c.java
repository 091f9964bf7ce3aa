package com.google.android.material.slider;

public final class c implements Runnable {
  public int D;
  public final BaseSlider E;

  public c(BaseSlider abstractSlider) {
    E = abstractSlider;
    // D starts at -1; run uses whatever D holds at that moment.
    D = -1;
  }

  @Override
  public final void run() {
    BaseSliderAccess.getAccessibilityHelper(E).sendEventForVirtualView(D, 4);
  }
}
