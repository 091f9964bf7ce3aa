/*
 * Data binding base class for a media control layout. It holds typed references to two image
 * views, four rounded linear layouts, a constraint container and a title text, all passed to the
 * constructor, plus mutable fields for a view model, a state holder and a click listener.
 * Subclasses implement the three setters that supply UI state, item click state and the media
 * item.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

public abstract class MediaControlBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout container;
    public final LPTextView titleView;

    public MediaControlBinding(Object bindingComponent, View view, LPImageView imageFirst, LPImageView imageSecond, RoundLinearLayout roundlinearlayout, RoundLinearLayout roundlinearlayout1, RoundLinearLayout roundlinearlayout2,
                               RoundLinearLayout roundlinearlayout3, ConstraintLayout constraintlayout, LPTextView lptextview) {
        // Passes 0 as the local field count to ViewDataBinding, so this base tracks no observable
        // fields.
        super(bindingComponent, view, 0);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        layoutFirst = roundlinearlayout;
        layoutSecond = roundlinearlayout1;
        layoutThird = roundlinearlayout2;
        layoutFourth = roundlinearlayout3;
        container = constraintlayout;
        titleView = lptextview;
    }

    public abstract void setUiState(LockStateListener uiState);

    public abstract void setItemState(ClickAction clicktoolbaritem);

    public abstract void setMediaItem(FragmentCallback videoitem);

    public final RoundLinearLayout layoutFirst;
    public final RoundLinearLayout layoutSecond;
    public final RoundLinearLayout layoutThird;
    public final RoundLinearLayout layoutFourth;
    /**
     * These fields are not final and are not set by the constructor.
     */
    public FragmentCallback viewModel;

    public final LPImageView imageFirst;

    public final LPImageView imageSecond;
    public ClickHandler4 stateHolder;
    public View.OnClickListener clickListener;
}
