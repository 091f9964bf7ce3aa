/*
 * Data binding for the three-button play control, tied to the player view model through variable
 * id 50; setting the model marks the binding dirty and requests a rebind, while executeBindings
 * only clears the dirty bits because no view expression reads the model.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tordevio.larkplayer.module.base.widget.LPImageView;

/**
 * Binding of video_player_play_control: the play/pause button in the middle (imageFirst), the
 * rewind button before it (imageSecond) and the forward button after it (imageThird).
 */
public final class VideoPlayerPlayControlBinding extends MediaItemBinding7 {
    public long dirtyFlags;

    public VideoPlayerPlayControlBinding(Object component, View root) {
        // mapBindings gathers the layout's 4 tagged views; index 0 is cast to the ConstraintLayout
        // and 1 to 3 to the image views.
        this(component, root, mapBindings((DataBindingComponent) component, root, 4, null, null));
    }

    private VideoPlayerPlayControlBinding(Object component, View root, Object[] bindings) {
        super(component, root, (LPImageView) bindings[2], (LPImageView) bindings[1], (LPImageView) bindings[3], (ConstraintLayout) bindings[0]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.imageSecond.setTag(null);
        this.imageFirst.setTag(null);
        this.imageThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void bindPlaybackState(VideoPlayerViewModel videoPlayerViewModel) {
        this.playerState = videoPlayerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(50);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (50 == variableId) {
            bindPlaybackState((VideoPlayerViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full invalidation and bit 0 (value 1) a new model, so
            // hasPendingBindings stays true after either until executeBindings clears them.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
