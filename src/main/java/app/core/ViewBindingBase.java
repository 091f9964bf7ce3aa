/*
 * Abstract data binding that stores up to four child views in shared fields, where the constructor
 * used decides which view lands in which field. button and root are typed as View, icon and label
 * as Object.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundButton;

public abstract class ViewBindingBase extends androidx.databinding.ViewDataBinding {
  public final View button;
  public final Object icon;
  public View root;
  public final Object label;

  public ViewBindingBase(Object component, View view, LPImageView imageView, LPImageView rootImageView, LPImageView buttonImageView, LPImageView imageView2) {
    super(component, view, 0);
    this.icon = imageView;
    this.root = rootImageView;
    this.button = buttonImageView;
    this.label = imageView2;
  }

  /**
   * This form leaves root null and, like the first form, passes 0 to the superclass as its third
   * argument; only the third form takes that value from its caller.
   */
  public ViewBindingBase(Object component, View view, RoundButton roundButton, LPImageView constraintLayout, LPTextView textView) {
    super(component, view, 0);
    this.button = roundButton;
    this.icon = constraintLayout;
    this.label = textView;
  }

  public ViewBindingBase(Object component, View root, int dataBaseSources, ViewGroup button, Object icon, View fragmentRoot, Object shimmerTextView) {
    super(component, root, dataBaseSources);
    this.button = button;
    this.icon = icon;
    this.root = fragmentRoot;
    this.label = shimmerTextView;
  }
}
