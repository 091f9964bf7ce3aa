/*
 * Declares the data-binding base for a video player layout. It holds final references to the
 * gesture layer, player view, bars, side panels, seek bar, brightness and volume bars, text labels
 * and included control bindings. It also holds mutable binding variables for the fragment
 * callback, media item, orientation state, controller and click listener. Concrete subclasses
 * supply the variable setters.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.BrightnessVerticalBar;
import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPSeekBar;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.VolumeVerticalBar;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;
import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;
import com.alvatix.exoplayer.impl.BasePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    /**
     * Assigned in a static block rather than inline, so it is not a compile-time constant and
     * reads go through the field.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final VideoGestureLayout gestureLayout;
    public final ConstraintLayout rootLayout;
    public final LPImageView coverImage;
    public final LPImageView thumbImage;
    public final LinearLayout topBar;
    public final LPLinearLayout leftPanel;
    public final LPLinearLayout rightPanel;
    /**
     * Included layouts are exposed as their own binding objects rather than as plain views.
     */
    public final PlayerControlBinding brightnessPanel;
    public final MediaItemBinding7 volumePanel;
    public final MediaControlBinding progressPanel;
    public final LinearLayout bottomBar;
    public final RoundLinearLayout roundPanel;
    public final LPTextView titleText;
    public final LPTextView timeText;
    public final LPTextView sizeText;
    public final LPTextView speedText;
    public final BasePlayerView playerView;
    public final LPSeekBar seekBar;
    public final Space spacer;
    public final LPTextView infoText;
    public final BrightnessVerticalBar brightnessBar;
    public final VolumeVerticalBar volumeBar;
    public final View overlayView;
    /**
     * Wraps a ViewStub, so the content's view and binding exist only after the stub is inflated.
     */
    public final ViewStubProxy contentBinding;
    public FragmentCallback callback;
    public MediaWrapper mediaWrapper;
    /**
     * True in landscape. Boxed, so null is a third state distinct from false.
     */
    public Boolean uiState;
    public ClickHandler4 controller;
    public View.OnClickListener clickListener;

    public VideoPlayerBinding(final Object obj, final View view, final VideoGestureLayout gestureLayout, final ConstraintLayout rootLayout, final LPImageView coverImage, final LPImageView thumbImage, final LinearLayout topBar, final LPLinearLayout leftPanel, final LPLinearLayout rightPanel, final PlayerControlBinding brightnessPanel, final MediaItemBinding7 volumePanel, final MediaControlBinding progressPanel, final LinearLayout bottomBar, final RoundLinearLayout roundPanel, final LPTextView titleText, final LPTextView timeText, final LPTextView sizeText, final LPTextView speedText, final BasePlayerView playerView, final LPSeekBar seekBar, final Space spacer, final LPTextView infoText, final BrightnessVerticalBar brightnessBar, final VolumeVerticalBar volumeBar, final View overlayView, final ViewStubProxy contentBinding) {
        // 3 is ViewDataBinding's local field count, the number of observable local fields the
        // concrete binding tracks for changes.
        super(obj, view, 3);
        this.gestureLayout = gestureLayout;
        this.rootLayout = rootLayout;
        this.coverImage = coverImage;
        this.thumbImage = thumbImage;
        this.topBar = topBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.brightnessPanel = brightnessPanel;
        this.volumePanel = volumePanel;
        this.progressPanel = progressPanel;
        this.bottomBar = bottomBar;
        this.roundPanel = roundPanel;
        this.titleText = titleText;
        this.timeText = timeText;
        this.sizeText = sizeText;
        this.speedText = speedText;
        this.playerView = playerView;
        this.seekBar = seekBar;
        this.spacer = spacer;
        this.infoText = infoText;
        this.brightnessBar = brightnessBar;
        this.volumeBar = volumeBar;
        this.overlayView = overlayView;
        this.contentBinding = contentBinding;
    }

    /**
     * Setters for these variables are left to the concrete binding class; the lock state listener
     * has no field here.
     */
    public abstract void setLockStateListener(LockStateListener p0);

    public abstract void setFragmentCallback(FragmentCallback p0);
}
