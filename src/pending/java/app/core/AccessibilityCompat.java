package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import j$.time.Duration;
import j$.time.TimeConversions;

public abstract class AccessibilityCompat {
  /**
   * Converts the j$.time Duration to the java.time type the platform method expects.
   */
  public static void setContentChangeDelay(AccessibilityNodeInfo nodeInfo, Duration duration) {
    nodeInfo.setMinDurationBetweenContentChanges(TimeConversions.convert(duration));
  }
}
