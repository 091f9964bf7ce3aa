/*
 * Passes a Duration to an accessibility node as the minimum delay between its reported content
 * changes.
 */
package app.core;

import android.view.accessibility.AccessibilityNodeInfo;

import java.time.Duration;

public abstract class AccessibilityCompat {
  public static void setContentChangeDelay(AccessibilityNodeInfo nodeInfo, Duration duration) {
    nodeInfo.setMinDurationBetweenContentChanges(duration);
  }
}
