/*
 * Holds an AspectRatioFrameLayout and, when run, only clears its pending flag. The layout itself
 * is not touched.
 */
package app.core;

import androidx.media3.ui.AspectRatioFrameLayout;

public final class ResizeRunnable implements Runnable {
  public final AspectRatioFrameLayout layout;
  public boolean pending;

  public ResizeRunnable(AspectRatioFrameLayout layout) {
    this.layout = layout;
  }

  @Override
  public void run() {
    pending = false;
  }
}
