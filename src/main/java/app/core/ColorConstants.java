/*
 * Alpha channel of a fixed ARGB color, extracted once at class load.
 */
package app.core;

import android.graphics.Color;

public abstract class ColorConstants {
  public static final int SCRIM_ALPHA = Color.alpha(-1728053248);
}
