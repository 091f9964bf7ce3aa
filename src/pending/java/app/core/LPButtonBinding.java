package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;

/**
 * Data binding for a layout whose LPButton is held in a final field.
 */
public abstract class LPButtonBinding extends androidx.databinding.a_2 {

  public final LPButton button;

  public LPButtonBinding(Object obj, View view, LPButton lPButton) {
    super(view, 0, obj);
    this.button = lPButton;
  }
}
