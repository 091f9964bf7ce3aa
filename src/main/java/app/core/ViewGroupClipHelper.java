/*
 * Wraps ViewGroup.getClipToPadding, which reports whether children are clipped to the padding.
 */
package app.core;

import android.view.ViewGroup;

import androidx.annotation.DoNotInline;

public abstract class ViewGroupClipHelper {
  @DoNotInline
  public static boolean isClipToPadding(ViewGroup viewGroup) {
    return viewGroup.getClipToPadding();
  }
}
