/*
 * Base for view motion helpers that reads its easing and durations from the view's theme once, at
 * construction.
 */
package app.core;

import androidx.core.view.animation.PathInterpolatorCompat;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.activity.BackEventCompat;

import com.google.android.material.R;

public abstract class MotionController {
  public final View view;
  public final TimeInterpolator interpolator;
  public final int mediumDuration;
  public final int shortDuration;
  public final int fastDuration;

  public BackEventCompat backEvent;

  public MotionController(View view) {
    this.view = view;
    Context context = view.getContext();
    // Each theme attribute has a fallback used when the theme does not resolve it: a cubic path
    // with control points (0,0) and (0,1), and durations of 300, 150 and 100.
    this.interpolator = Checks.resolveMotionEasing(context, R.attr.motionEasingStandardDecelerateInterpolator, PathInterpolatorCompat.create(0.0f, 0.0f, 0.0f, 1.0f));
    this.mediumDuration = Checks.resolveThemeInt(context, R.attr.motionDurationMedium2, 300);
    this.shortDuration = Checks.resolveThemeInt(context, R.attr.motionDurationShort3, 150);
    this.fastDuration = Checks.resolveThemeInt(context, R.attr.motionDurationShort2, 100);
  }
}
