/*
 * Abstract data-binding class for a player control layout. It keeps the views supplied by the
 * generated layout binding and three bindable variables. Subclasses implement the three bind
 * methods that receive the view model, the lock-state listener and the click action.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

public abstract class PlayerControlBinding extends ViewDataBinding {
  public final LPImageView imageFirst;
  public final LPImageView imageSecond;
  public final LPImageView imageThird;
  public final LPImageView imageFourth;
  public final LPLinearLayout containerLayout;
  public final ConstraintLayout rootLayout;
  public final LPTextView titleView;
  /**
   * None of these three variables is set in this class.
   */
  public View.OnClickListener clickListener;
  public FragmentCallback viewModel;
  public ClickHandler4 controller;

  public PlayerControlBinding(Object bindingComponent, View root, LPImageView imageFirst, LPImageView imageSecond, LPImageView imageThird, LPImageView imageFourth, LPLinearLayout containerLayout, ConstraintLayout rootLayout, LPTextView titleView) {
    // The third argument tells ViewDataBinding the binding observes zero local fields.
    super(bindingComponent, root, 0);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.containerLayout = containerLayout;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  /**
   * Abstract, so the effect of each bind method is defined entirely by the subclass.
   */
  public abstract void bindMediaData(FragmentCallback viewModel);

  public abstract void bindPlayerState(LockStateListener listener);

  public abstract void bindTrackInfo(ClickAction action);
}
