/*
 * Sets up the touch-gesture overlay of a player screen. It binds the overlay view and builds
 * reusable 300 ms alpha animators for the center and side indicators and the two seek hints. It
 * highlights "2.0X" in the speed label with the theme's positive color and wires two
 * GestureListener instances. It also looks up the player view inside a second view. The listeners
 * receive this controller, so its public mutable fields are the state they share. setVisible and
 * setSeekOverlayShown toggle the whole overlay root.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alvatix.exoplayer.impl.BasePlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class GestureOverlayController {
    public final AppCompatActivity activity;
    public final GestureOverlayBinding binding;
    /**
     * This starts at 1.0f when the controller is built.
     */
    public float currentLevel;
    public int gestureMode;
    public final ObjectAnimator fadeInCenter;
    public final ObjectAnimator fadeOutCenter;
    public final ObjectAnimator fadeInSide;
    public final ObjectAnimator fadeOutSide;
    public final ObjectAnimator forwardShowAnimator;
    public final ObjectAnimator forwardHideAnimator;
    public final ObjectAnimator backwardShowAnimator;
    public final ObjectAnimator backwardHideAnimator;
    public final Context context;
    public int seekCount;
    public boolean seekOverlayShown;
    public final BasePlayerView playerView;
    public Function3<Boolean, Boolean, Boolean, Unit> seekAnimState;
    public Function2<Boolean, Boolean, Unit> onTouchCentralClick;

    public GestureOverlayController(AppCompatActivity activity, View view, View view2) {
        this.activity = activity;
        // The activity is kept twice, once typed as an activity and once as a plain Context.
        this.context = activity;
        GestureOverlayBinding gestureOverlayBinding = GestureOverlayBinding.bind(view);
        KotlinChecks.checkNotNull(gestureOverlayBinding, "bind(...)");
        this.binding = gestureOverlayBinding;
        this.currentLevel = 1.0f;
        // Each indicator has a prebuilt show and hide pair, created once and reused instead of
        // being built per gesture.
        this.fadeInCenter = ObjectAnimator.ofFloat(this.binding.centerView, "alpha", 0.0f, 1.0f).setDuration(300L);
        this.fadeOutCenter = ObjectAnimator.ofFloat(this.binding.centerView, "alpha", 1.0f, 0.0f).setDuration(300L);
        this.fadeInSide = ObjectAnimator.ofFloat(this.binding.sideView, "alpha", 0.0f, 1.0f).setDuration(300L);
        this.fadeOutSide = ObjectAnimator.ofFloat(this.binding.sideView, "alpha", 1.0f, 0.0f).setDuration(300L);
        // The double-tap seek hints fade the same way on each side.
        this.forwardShowAnimator = ObjectAnimator.ofFloat(this.binding.layoutFastForward, "alpha", 0.0f, 1.0f).setDuration(300L);
        this.forwardHideAnimator = ObjectAnimator.ofFloat(this.binding.layoutFastForward, "alpha", 1.0f, 0.0f).setDuration(300L);
        this.backwardShowAnimator = ObjectAnimator.ofFloat(this.binding.layoutFastBackward, "alpha", 0.0f, 1.0f).setDuration(300L);
        this.backwardHideAnimator = ObjectAnimator.ofFloat(this.binding.layoutFastBackward, "alpha", 1.0f, 0.0f).setDuration(300L);
        TextView speedText = this.binding.speedText;
        // The label is formatted with the literal "2.0X" so the same text can be searched for
        // afterward.
        String string = activity.getString(R.string.x_speed_playing, "2.0X");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        int indexOf = StringUtils.indexOf(spannableStringBuilder, "2.0X", 0, false, 6);
        // If the formatted text does not contain "2.0X", the label is shown without the color
        // span.
        if (indexOf != -1) {
            // The span end adds 4, which is the length of "2.0X", so exactly that substring is
            // colored.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ThemeUtils.resolveThemeColor(activity.getTheme(), com.bratevia.base.R.attr.positive_main)), indexOf, indexOf + 4, 17);
        }
        speedText.setText(spannableStringBuilder);
        // Data-binding setter: store the listener, mark it dirty and request a rebind.
        GestureListener gestureListener = new GestureListener(this, 0);
        GestureOverlayBindingImpl bindingImpl = (GestureOverlayBindingImpl) this.binding;
        bindingImpl.mGestureListener = gestureListener;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(30);
        bindingImpl.requestRebind();
        // The speed control gets its own listener, distinguished from the gesture listener only by
        // kind 1.
        this.binding.setSpeedClickListener(new GestureListener(this, 1));
        // The player is looked up in the second view, not in the overlay. If the found view is not
        // a BasePlayerView, the cast throws ClassCastException.
        this.playerView = (BasePlayerView) view2.findViewById(R.id.player);
    }

    public final void setVisible(boolean z) {
        View root = this.binding.getRoot();
        KotlinChecks.checkNotNull(root, "getRoot(...)");
        // Hiding uses GONE, so the overlay takes no layout space while hidden.
        root.setVisibility(z ? 0 : 8);
    }

    /**
     * The overlay stays shown while a seek hint is on screen.
     */
    public final void setSeekOverlayShown(boolean shown) {
        this.seekOverlayShown = shown;
        setVisible(shown);
    }
}
