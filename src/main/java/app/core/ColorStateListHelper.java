/*
 * Extracts the ColorStateList from a ColorStateListDrawable, returning null for any other
 * drawable, for null, and on every API level below 29.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class ColorStateListHelper {
  public static ColorStateList toColorStateList(Drawable drawable) {
    // ColorStateListDrawable exists only from API 29, so older devices return null before that
    // class is referenced.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      return null;
    }
    return getDrawableColorStateList(drawable);
  }

  @DoNotInline
  @Nullable
  private static ColorStateList getDrawableColorStateList(@Nullable Drawable drawable) {
    if (drawable instanceof ColorStateListDrawable) {
      return ((ColorStateListDrawable) drawable).getColorStateList();
    }
    return null;
  }
}
