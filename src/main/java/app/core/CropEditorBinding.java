/*
 * Data-binding holder for a crop screen that keeps direct references to its button, crop layout
 * and toolbar, plus a click listener.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.crop.CropLayout;

public abstract class CropEditorBinding extends ViewDataBinding {
  /**
   * Not final and not set by the constructor, so it stays null until it is assigned after binding.
   */
  public View.OnClickListener clickListener;
  public final LPButton button;
  public final CropLayout cropLayout;
  public final Toolbar toolbar;

  public CropEditorBinding(
      Object _bindingComponent,
      View _root,
      LPButton button,
      CropLayout cropLayout,
      Toolbar toolbar) {
    // The 0 is the local field count, meaning no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.cropLayout = cropLayout;
    this.toolbar = toolbar;
  }

}
