/*
 * Data binding for the portrait video control bar. Each setter stores one of three variables, sets
 * that variable's dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits and attaches click listeners. On a full invalidate it attaches four
 * fixed ClickListener instances, built with ids 1 to 4, and the remaining control takes the
 * supplied ClickAction directly. onViewBound dispatches those same ids to the fragment callback or
 * the lock listener.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PortraitVideoControlsBinding extends MediaControlBinding implements ViewBinder {
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener ctrlClickListener1;
    public final ClickListener ctrlClickListener2;
    public final ClickListener ctrlClickListener3;
    public final ClickListener ctrlClickListener4;
    public long dirtyFlags;

    static {
        // Maps these layout ids to slots 6 to 13 of the 14-slot array filled by mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.port_video_ope_group_bg, 6);
        sparseIntArray.put(R.id.iv_port_play_as_audio, 7);
        sparseIntArray.put(R.id.tv_port_play_as_audio, 8);
        sparseIntArray.put(R.id.tv_port_speed, 9);
        sparseIntArray.put(R.id.iv_port_lock, 10);
        sparseIntArray.put(R.id.tv_port_lock, 11);
        sparseIntArray.put(R.id.iv_port_switch_orientation, 12);
        sparseIntArray.put(R.id.tv_port_switch_orientation, 13);
    }

    public PortraitVideoControlsBinding(Object component, View root) {
        this(root);
    }

    public PortraitVideoControlsBinding(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 14, null, sViewsWithIds));
    }

    private PortraitVideoControlsBinding(View root, Object[] bindings) {
        // Slots 0 to 5, 7 and 9 of the mapped array become the superclass views, so their order
        // must match the superclass constructor's parameters.
        super(null, root, (LPImageView) bindings[7], (LPImageView) bindings[3], (RoundLinearLayout) bindings[4], (RoundLinearLayout) bindings[1], (RoundLinearLayout) bindings[2], (RoundLinearLayout) bindings[5], (ConstraintLayout) bindings[0], (LPTextView) bindings[9]);
        // -1 marks every bit dirty until invalidateAll narrows the flags to 16.
        this.dirtyFlags = -1L;
        this.imageSecond.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The ids 3, 4, 1 and 2 given here are the requestCode values that onViewBound switches
        // on.
        this.ctrlClickListener1 = new ClickListener(this, 3);
        this.ctrlClickListener2 = new ClickListener(this, 4);
        this.ctrlClickListener3 = new ClickListener(this, 1);
        this.ctrlClickListener4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int index, Object ref, int type) {
        return false;
    }

    @Override
    public final void setUiState(LockStateListener state) {
        // Dirty bits: 1 for the fragment callback, 2 for the lock listener, 4 for the click
        // action, and 16 for a full invalidate.
        this.stateHolder = state;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setItemState(ClickAction clickAction) {
        this.clickListener = clickAction;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public final void setMediaItem(FragmentCallback callback) {
        this.viewModel = callback;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void onViewBound(int requestCode, View view) {
        // Id 3 (imageSecond) and id 2 (layoutThird) both open the speed dialog, id 4 (layoutFirst)
        // calls onLockChanged(true), id 1 (layoutSecond) plays as audio, and any other id does
        // nothing. A callback that is not a BaseVideoPlayerFragment throws ClassCastException.
        int index = requestCode;
        if (index != 1) {
            if (index != 2) {
                if (index != 3) {
                    if (index == 4) {
                        ClickHandler4 deps = this.stateHolder;
                        if (deps != null) {
                            ((LockStateListener) deps).onLockChanged(true);
                        }
                    }
                } else {
                    FragmentCallback callback = this.viewModel;
                    if (callback != null) {
                        ((BaseVideoPlayerFragment) callback).showSpeedDialog();
                    }
                }
            } else {
                FragmentCallback callback = this.viewModel;
                if (callback != null) {
                    ((BaseVideoPlayerFragment) callback).showSpeedDialog();
                }
            }
        } else {
            FragmentCallback callback = this.viewModel;
            if (callback != null) {
                ((BaseVideoPlayerFragment) callback).playAsAudio();
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, telling the caller the variable is not handled here.
        if (33 == variableId) {
            setUiState((LockStateListener) variable);
            return true;
        }
        if (38 == variableId) {
            setItemState((ClickAction) variable);
            return true;
        }
        if (40 == variableId) {
            setMediaItem((FragmentCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mask;
        View.OnClickListener listener;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs during
            // binding marks a fresh bit for the next pass instead of being lost.
            mask = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        listener = this.clickListener;
        // Mask 20 is bits 16 and 4, so layoutFourth is rebound on a full invalidate or a new click
        // action; bits 1 and 2 change no view here.
        long valueFlags = 20 & mask;
        if ((mask & 16) != 0) {
            this.imageSecond.setOnClickListener(this.ctrlClickListener1);
            this.layoutFirst.setOnClickListener(this.ctrlClickListener2);
            this.layoutSecond.setOnClickListener(this.ctrlClickListener3);
            this.layoutThird.setOnClickListener(this.ctrlClickListener4);
        }
        if (valueFlags != 0) {
            // A null click action removes the listener from layoutFourth.
            this.layoutFourth.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces any pending bits rather than adding to them, and bit 16 alone makes
            // executeBindings set both the fixed listeners and layoutFourth.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
