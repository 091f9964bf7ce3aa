/*
 * Binds the video player control layout. The constructor maps the inflated views and three
 * included layouts into 27 slots, passes them to the base binding and creates two click listeners.
 * Setters store a variable, set its dirty bit and request a rebind, and onFieldChange sets bits
 * when an included binding changes. executeBindings takes and clears the bits under the object
 * lock, updates only the views whose bits are set, then runs the pending work of the included
 * bindings and the view stub's binding. onViewBound routes clicks by listener id: 1 for the more
 * action, 2 for unlock.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.BrightnessVerticalBar;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPSeekBar;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.VolumeVerticalBar;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;
import com.alvatix.exoplayer.impl.BasePlayerView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VideoPlayerControlsBinding extends VideoPlayerBinding implements ViewBinder {
    /**
     * The slot count of 27 is passed again to mapBindings in the constructor, so every index used below
     * must stay under 27.
     */
    public static final IncludedLayouts BINDING_INCLUDES = new IncludedLayouts(27);
    public static final SparseIntArray VIEW_ID_TO_INDEX;
    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x800.
     */
    public long dirtyFlags = -1L;
    public final ClickListener unlockListener;
    public final ClickListener moreListener;

    static {
        String[] locArea = new String[]{"video_player_port_secondary_control", "video_player_play_control", "video_player_land_secondary_control"};
        // The view at slot 1 includes three layouts, stored in slots 7, 8 and 9 in the same order
        // as the names and layout ids.
        BINDING_INCLUDES.setIncludes(1, locArea, new int[]{7, 8, 9}, new int[]{R.layout.video_player_port_secondary_control, R.layout.video_player_play_control, R.layout.video_player_land_secondary_control});
        // Maps view ids to slots 10 through 26, so mapBindings stores each view it finds at that
        // index.
        VIEW_ID_TO_INDEX = new SparseIntArray();
        VIEW_ID_TO_INDEX.put(R.id.ll_bottom_container, 10);
        VIEW_ID_TO_INDEX.put(R.id.ll_right_container, 11);
        VIEW_ID_TO_INDEX.put(R.id.player, 12);
        VIEW_ID_TO_INDEX.put(R.id.vs_video_preview, 13);
        VIEW_ID_TO_INDEX.put(R.id.view_background, 14);
        VIEW_ID_TO_INDEX.put(R.id.vb_brightness, 15);
        VIEW_ID_TO_INDEX.put(R.id.vb_volume, 16);
        VIEW_ID_TO_INDEX.put(R.id.ll_head_title, 17);
        VIEW_ID_TO_INDEX.put(R.id.ll_head_action, 18);
        VIEW_ID_TO_INDEX.put(R.id.seekbar, 19);
        VIEW_ID_TO_INDEX.put(R.id.pgs_current, 20);
        VIEW_ID_TO_INDEX.put(R.id.pgs_total, 21);
        VIEW_ID_TO_INDEX.put(R.id.pgs_current_land, 22);
        VIEW_ID_TO_INDEX.put(R.id.pgs_total_land, 23);
        VIEW_ID_TO_INDEX.put(R.id.video_pgs_group, 24);
        VIEW_ID_TO_INDEX.put(R.id.iv_unlock, 25);
        VIEW_ID_TO_INDEX.put(R.id.tv_unlock, 26);
    }

    public VideoPlayerControlsBinding(Object component, View root) {
        // mapBindings fills an array of 27 views, which the private constructor unpacks by index.
        this(component, root, mapBindings((DataBindingComponent) component, root, 27, BINDING_INCLUDES, VIEW_ID_TO_INDEX));
    }

    private VideoPlayerControlsBinding(Object component, View view, Object[] bindings) {
        // Slot 7 (port secondary control) is passed as MediaControlBinding, slot 8 (play control)
        // as MediaItemBinding7 and slot 9 (land secondary control) as PlayerControlBinding; a
        // layout that does not match its cast throws ClassCastException here.
        super(component, view, (VideoGestureLayout) bindings[0], (ConstraintLayout) bindings[1], (LPImageView) bindings[2],
                (LPImageView) bindings[4], (LinearLayout) bindings[10], (LPLinearLayout) bindings[18], (LPLinearLayout) bindings[17],
                (PlayerControlBinding) bindings[9], (MediaItemBinding7) bindings[8], (MediaControlBinding) bindings[7],
                (LinearLayout) bindings[11], (RoundLinearLayout) bindings[6], (LPTextView) bindings[20], (LPTextView) bindings[22],
                (LPTextView) bindings[21], (LPTextView) bindings[23], (BasePlayerView) bindings[12], (LPSeekBar) bindings[19],
                (Space) bindings[5], (LPTextView) bindings[3], (BrightnessVerticalBar) bindings[15], (VolumeVerticalBar) bindings[16],
                (View) bindings[14], new ViewStubProxy((ViewStub) bindings[13]));

        this.gestureLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.thumbImage.setTag(null);
        // Each included binding gets this as its containing binding.
        setContainedBinding(this.progressPanel);
        setContainedBinding(this.volumePanel);
        setContainedBinding(this.brightnessPanel);
        this.roundPanel.setTag(null);
        this.spacer.setTag(null);
        this.infoText.setTag(null);
        // The view stub's binding, once inflated, is tied to this binding too, which is what lets
        // executeBindings run its pending work.
        this.contentBinding.setContainingBinding(this);
        // Tags the root view with this binding, so lookups starting from that view find it.
        setRootTag(view);
        // The ids match the cases in onViewBound: 2 runs unlock and 1 runs the more action.
        this.unlockListener = new ClickListener(this, 2);
        this.moreListener = new ClickListener(this, 1);
        // Runs after both listeners are assigned, so the first pass, which tests 0x800, sets the
        // real listeners on thumbImage and roundPanel.
        invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(int i, Object obj, int i2) {
        switch (i) {
            case 0:
                MediaControlBinding portControl = (MediaControlBinding) obj;
                return onMediaControlChanged(i2);
            case 1:
                PlayerControlBinding landControl = (PlayerControlBinding) obj;
                return onPlayerControlChanged(i2);
            case 2:
                MediaItemBinding7 r6 = (MediaItemBinding7) obj;
                if (i2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setLockStateListener(LockStateListener lockStateListener) {
        this.controller = lockStateListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    /**
     * Sets bit 0x80, which executeBindings tests through the mask 0x880, so the new listener, even
     * a null one, is put on coverImage in the next pass.
     */
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    /**
     * Sets bit 0x40, which falls in the mask 0x840, so the next pass works out isVideo and the
     * shown title again.
     */
    public final void setMedia(MediaWrapper media) {
        this.mediaWrapper = media;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    /**
     * Sets bit 0x200, which falls in the mask 0xa00, so the next pass sets the panel visibilities
     * again.
     */
    public final void setUiState(Boolean uiState) {
        this.uiState = uiState;
        synchronized (this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(18);
        requestRebind();
    }

    @Override
    public final void setFragmentCallback(FragmentCallback axVar) {
        this.callback = axVar;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    public final boolean onPlayerControlChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onMediaControlChanged(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onViewBound(int i, View view) {
        if (i == 1) {
            FragmentCallback axVar = this.callback;
            if (axVar != null) {
                BaseVideoPlayerFragment fragment = (BaseVideoPlayerFragment) axVar;
                MediaWrapper wrapper = PlaybackHelper.getCurrentMedia();
                if (wrapper != null) {
                    PlaybackReporter2.reportWithExtra(wrapper, "more_click", wrapper.getSourceName(), "video_detail");
                    wrapper.getSourceName();
                    SystemUtils.ensureMainThread();
                }
                OptionPanelController panelManager = fragment.videoSubContentPanelManager;
                if (panelManager == null) {
                    NullChecks.throwLateinitNotInitialized("videoSubContentPanelManager");
                    throw null;
                }
                panelManager.getPlayerViewModel().setAutoPlay(true);
                PlayerControlPresenter controlDelegate = fragment.getVideoPlayerControl();
                if (controlDelegate != null) {
                    controlDelegate.updateState(1);
                }
            }
        } else if (i == 2) {
            // The unlock click calls onLockChanged(false) on the listener set through
            // setLockStateListener; nothing happens while it is null.
            ClickHandler4 fjjVar = this.controller;
            if (fjjVar != null) {
                ((LockStateListener) fjjVar).onLockChanged(false);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (33 == variableId) {
            setLockStateListener((LockStateListener) variable);
            return true;
        }
        if (40 == variableId) {
            setFragmentCallback((FragmentCallback) variable);
            return true;
        }
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        // The bits are read and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MediaWrapper mediaWrapper = this.mediaWrapper;
        View.OnClickListener onClickListener = this.clickListener;
        Boolean favorite = this.uiState;
        int i = 0;
        // 0x840 is a media change (0x40) or a full refresh (0x800); with a null media, isVideo
        // stays false.
        long mediaFlags = flags & 0x840L;
        boolean isVideo;
        if (mediaFlags != 0L) {
            if (mediaWrapper != null) {
                isVideo = mediaWrapper.isVideo();
            } else {
                isVideo = false;
            }
            if (mediaFlags != 0L) {
                if (isVideo) {
                    // 0x8000 selects the display title and 0x4000 the plain title, so below only
                    // the getter that is needed is called.
                    flags |= 0x8000L;
                } else {
                    flags |= 0x4000L;
                }
            }
        } else {
            isVideo = false;
        }
        // 0xa00 is a uiState change (0x200) or a full refresh.
        long favoriteFlags = flags & 0xa00L;
        int portVisibility;
        int landVisibility;
        if (favoriteFlags != 0L) {
            // A null uiState unboxes to false.
            boolean favoriteValue = androidx.databinding.ViewDataBinding.safeUnbox(favorite);
            if (favoriteFlags != 0L) {
                flags |= favoriteValue ? 139264L : 69632L;
            }
            // With uiState true, portVisibility is 0 (VISIBLE) and landVisibility 8 (GONE); with
            // false or null it is the reverse.
            portVisibility = !favoriteValue ? 8 : i;
            landVisibility = favoriteValue ? 8 : 0;
        } else {
            portVisibility = 0;
            landVisibility = 0;
        }
        String title = (0x4000L & flags) != 0L && mediaWrapper != null ? mediaWrapper.getTitle() : null;
        String displayTitle = (flags & 0x8000L) != 0L && mediaWrapper != null ? mediaWrapper.getDisplayTitle() : null;
        long textFlags = 0x840L & flags;
        // Example: a video media shows its display title, any other media its title, and a null
        // media gets the plain-title branch and shows null text.
        String shownTitle = textFlags != 0L ? isVideo ? displayTitle : title : null;
        if ((0x880L & flags) != 0L) {
            this.coverImage.setOnClickListener(onClickListener);
        }
        // Only a full refresh sets the two fixed listeners, since they are final and never change
        // after construction.
        if ((0x800L & flags) != 0L) {
            this.thumbImage.setOnClickListener(this.moreListener);
            this.roundPanel.setOnClickListener(this.unlockListener);
        }
        if ((flags & 0xa00L) != 0L) {
            // spacer takes the same visibility as brightnessPanel, so the two show or hide
            // together, opposite to progressPanel.
            this.progressPanel.getRoot().setVisibility(portVisibility);
            this.brightnessPanel.getRoot().setVisibility(landVisibility);
            this.spacer.setVisibility(landVisibility);
        }
        if (textFlags != 0L) {
            AtomicHelper.setText(this.infoText, shownTitle);
        }
        // The included bindings run their own pending work after this binding's views are set,
        // whether or not any bit here was dirty.
        executeBindingsOn(this.brightnessPanel);
        executeBindingsOn(this.volumePanel);
        executeBindingsOn(this.progressPanel);
        // The stub's binding is null until the stub is inflated, and is skipped until then.
        androidx.databinding.ViewDataBinding videoPreview = this.contentBinding.getBinding();
        if (videoPreview != null) {
            videoPreview.executePendingBindings();
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit or any of the three included
        // bindings still has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.brightnessPanel.hasPendingBindings()) {
            return true;
        }
        if (this.volumePanel.hasPendingBindings()) {
            return true;
        }
        if (this.progressPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x800 is tested by every branch of executeBindings, so the next pass redoes all views.
            this.dirtyFlags = 2048L;
        }
        // The included bindings are invalidated too, so a full refresh reaches them before
        // requestRebind schedules the pass.
        this.brightnessPanel.invalidateAll();
        this.volumePanel.invalidateAll();
        this.progressPanel.invalidateAll();
        requestRebind();
    }
}
