/*
 * Holds the views of the video player's gesture overlay, each looked up once by id from the root
 * when the binding is built, so callers reach the seek, level and speed hints directly. bind wraps
 * an already inflated view in the concrete subclass, which decides when the speed click listener
 * reaches layoutSpeed. The 0 passed to the base constructor is the count of observed fields, so
 * nothing in this layout is watched and listeners arrive only through setters and rebinds.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Binding for layout_video_player_gesture: the double-tap seek hints on both sides, the centre
 * and side level hints, and the hold-to-speed hint.
 */
public abstract class GestureOverlayBinding extends ViewDataBinding {
    public final View centerView;
    public final View sideView;
    public final TextView speedText;
    public final View layoutSpeed;
    public final LottieAnimationView speedIndicator;
    /**
     * Setting this Group's visibility changes the visibility of every view the layout references
     * from it at once.
     */
    public final Group groupFastForward;
    public final Group groupFastBackward;
    public final View layoutFastForward;
    public final View layoutFastBackward;
    public final LottieAnimationView ivFastForwardAnim;
    public final LottieAnimationView ivFastBackwardAnim;
    public final TextView tvFastForward;
    public final TextView tvFastBackward;

    public GestureOverlayBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById returns null for an id the layout lacks, so any of these fields may be
        // null.
        centerView = root.findViewById(R.id.center_view);
        sideView = root.findViewById(R.id.side_view);
        speedText = root.findViewById(R.id.tv_speed_tip);
        layoutSpeed = root.findViewById(R.id.layout_speed);
        speedIndicator = root.findViewById(R.id.speed_indicator);
        groupFastForward = root.findViewById(R.id.group_fast_forward);
        groupFastBackward = root.findViewById(R.id.group_fast_backward);
        layoutFastForward = root.findViewById(R.id.layout_fast_forward);
        layoutFastBackward = root.findViewById(R.id.layout_fast_backward);
        ivFastForwardAnim = root.findViewById(R.id.iv_fast_forward_anim);
        ivFastBackwardAnim = root.findViewById(R.id.iv_fast_backward_anim);
        tvFastForward = root.findViewById(R.id.tv_fast_forward_length);
        tvFastBackward = root.findViewById(R.id.tv_fast_backward_length);
    }

    public static GestureOverlayBinding bind(View view) {
        return new GestureOverlayBindingImpl(view);
    }

    public abstract void setSpeedClickListener(View.OnClickListener listener);
}
