/*
 * Shares one drawable state between drawables. Both newDrawable overloads ignore the resources and
 * return a new BitmapResource built on this state, and no configuration change is reported.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableConstantState
    extends Drawable.ConstantState {

  public final DrawableState state;

  public DrawableConstantState(DrawableState drawableState) {
    this.state = drawableState;
  }

  @Override
  public final int getChangingConfigurations() {
    return 0;
  }

  @Override
  public final Drawable newDrawable() {
    return new BitmapResource(this);
  }

  @Override
  public final Drawable newDrawable(Resources resources) {
    return new BitmapResource(this);
  }
}
