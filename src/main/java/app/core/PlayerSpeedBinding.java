/*
 * Data binding for a player control layout that attaches click listeners to its views. Each bind
 * method stores a variable, sets a dirty bit, notifies the property and requests a rebind.
 * executeBindings later reads and clears those bits under the lock and attaches the listeners. The
 * four ClickListener objects carry source ids 1 to 4, which come back through onViewBound and are
 * routed there to the video fragment or to the lock controller.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PlayerSpeedBinding extends PlayerControlBinding implements ViewBinder {

    /**
     * Maps two layout ids to binding slots 6 and 7 of the eight-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIdIndex;

    public final ClickListener moreListener;

    public final ClickListener prevListener;

    public final ClickListener nextListener;

    public final ClickListener fullscreenListener;
    /**
     * Bits of pending work: 1 after bindMediaData, 2 after bindPlayerState, 4 after bindTrackInfo,
     * and 32 after invalidateAll.
     */
    public long dirtyFlags;

    public PlayerSpeedBinding(Object component, View root) {
        this(root);
    }

    public PlayerSpeedBinding(View view) {
        this(view, ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 8, null, viewIdIndex));
    }

    // Bound views are mapped once and handed to the superclass constructor.
    private PlayerSpeedBinding(View view, Object[] bindings) {
        super(null, view, (LPImageView) bindings[5], (LPImageView) bindings[1], (LPImageView) bindings[3], (LPImageView) bindings[4], (LPLinearLayout) bindings[2], (ConstraintLayout) bindings[0], (LPTextView) bindings[7]);
        LPImageView speedBackground = (LPImageView) bindings[6];
        this.dirtyFlags = -1;
        this.imageFirst.setTag((Object) null);
        this.imageSecond.setTag((Object) null);
        this.imageThird.setTag((Object) null);
        this.imageFourth.setTag((Object) null);
        this.containerLayout.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        // Storing the binding as the root view's tag lets it be found from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The source ids given here are what onViewBound switches on: 1 plays as audio, 2 and 3
        // open the speed dialog, and 4 calls onLockChanged(true) on the controller.
        this.moreListener = new ClickListener(this, 3);
        this.prevListener = new ClickListener(this, 4);
        this.nextListener = new ClickListener(this, 1);
        this.fullscreenListener = new ClickListener(this, 2);
        this.invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.bg_land_speed, 6);
        sparseIntArray.put(R.id.tv_land_speed, 7);
        viewIdIndex = sparseIntArray;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: earlier bits are replaced by the full-rebind bit 32,
            // which executeBindings treats as covering every listener.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this path never triggers a rebind.
        return false;
    }

    @Override
    public final void bindPlayerState(LockStateListener player) {
        this.controller = player;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }


    @Override
    public final void bindTrackInfo(ClickAction clickAction) {
        this.clickListener = clickAction;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void bindMediaData(FragmentCallback mediaData) {
        this.viewModel = mediaData;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onViewBound(int sourceId, View view) {
        // Each case reads its variable at click time, so a click before the variable is bound, or
        // after it is set to null, does nothing.
        switch (sourceId) {
            case 1:
                FragmentCallback mediaData = this.viewModel;
                if (mediaData != null) {
                    ((BaseVideoPlayerFragment) mediaData).playAsAudio();
                }
                break;
            case 2:
                FragmentCallback mediaData3 = this.viewModel;
                if (mediaData3 != null) {
                    ((BaseVideoPlayerFragment) mediaData3).showSpeedDialog();
                }
                break;
            case 3:
                FragmentCallback mediaData2 = this.viewModel;
                if (mediaData2 != null) {
                    ((BaseVideoPlayerFragment) mediaData2).showSpeedDialog();
                }
                break;
            case 4:
                ClickHandler4 unlock = this.controller;
                if (unlock != null) {
                    ((LockStateListener) unlock).onLockChanged(true);
                }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long bindingDirtyFlags;
        // Flags are copied and cleared together under the lock, so a bind call that arrives during
        // execution marks new work instead of being lost.
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener forward = this.clickListener;

        // Bit 32 attaches the four fixed listeners once per full rebind.
        if ((bindingDirtyFlags & 32L) != 0L) {
            this.imageFirst.setOnClickListener(this.prevListener);
            this.imageSecond.setOnClickListener(this.nextListener);
            this.imageThird.setOnClickListener(this.moreListener);
            this.containerLayout.setOnClickListener(this.fullscreenListener);
        }

        // 36 is 32 plus 4, so imageFourth gets the current clickListener after a full rebind or
        // after bindTrackInfo alone; bits 1 and 2 change no view here.
        if ((bindingDirtyFlags & 36L) != 0L) {
            this.imageFourth.setOnClickListener(forward);
        }
    }
}
