/*
 * A data binding base class for a layout with one LPButton, exposed as button; the 0 passed up is
 * the local observable field count.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;

public abstract class LPButtonBinding extends androidx.databinding.ViewDataBinding {

  public final LPButton button;

  public LPButtonBinding(Object obj, View view, LPButton lPButton) {
    super(obj, view, 0);
    this.button = lPButton;
  }
}
