/*
 * A data binding for the multi-select action bar over artists or albums. It keeps direct
 * references to each action's container, icon and label, so callers skip findViewById. The
 * constructor passes the binding component and root to ViewDataBinding with no observed local
 * fields.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

/** Binding of layout_multiple_artist_operation: the play-next and remove actions for selected artists or albums. */
public abstract class ArtistOperationBinding extends ViewDataBinding {
    public final AppCompatImageView ivPlayNext;
    public final AppCompatImageView ivRemove;
    /**
     * Each action has a container plus its icon and label, so a caller can hide or disable an
     * action as a whole through its layout.
     */
    public final LPLinearLayout playNextLayout;
    public final LPLinearLayout removeLayout;
    public final LPTextView tvPlayNext;
    public final LPTextView tvRemove;
    public final RoundLinearLayout rootLayout;

    public ArtistOperationBinding(View root, AppCompatImageView ivPlayNext, AppCompatImageView ivRemove, LPLinearLayout playNextLayout,
            LPLinearLayout removeLayout, LPTextView tvPlayNext, LPTextView tvRemove, RoundLinearLayout rootLayout, Object bindingComponent) {
        // The 0 is ViewDataBinding's count of observable local fields; this binding tracks none.
        super(bindingComponent, root, 0);
        this.ivPlayNext = ivPlayNext;
        this.ivRemove = ivRemove;
        this.playNextLayout = playNextLayout;
        this.removeLayout = removeLayout;
        this.tvPlayNext = tvPlayNext;
        this.tvRemove = tvRemove;
        this.rootLayout = rootLayout;
    }
}
