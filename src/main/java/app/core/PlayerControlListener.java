/*
 * Turns a click on one of the player screen's controls into a playback or UI action, picking the
 * action by the integer stored when the listener was built. Each instance is bound to one player
 * fragment, and every branch checks that fragment before use. Playback state is read from and
 * written to PlaybackManager2, the play source is recorded in PlayerSettings, and the like branch
 * also drives the fragment's LikeButton animations and its lazily created tip popup.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.widget.LikeButton;
import com.tordevio.v4.gui.fragment.PlayerFragment;
import com.tordevio.v4.gui.fragment.PlayingListFragment;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * One class serves several buttons, so a fragment can pass `new PlayerControlListener(this, n)` to
 * each control instead of defining a listener per button.
 */
public final class PlayerControlListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 start playback, 1 open the queue, 2 toggle like, 3 share, 4
     * cycle play mode, 5 previous track; any other value plays the next track.
     */
    public final int actionId;
    /**
     * Every branch throws through NullChecks if this is null, so a listener built with a null
     * fragment fails on its first click.
     */
    public final PlayerFragment playerFragment;

    /**
     * Neither argument is validated here; an out-of-range id is not rejected and simply falls to
     * the next-track branch.
     */
    public PlayerControlListener(PlayerFragment playerFragment, int i) {
        this.actionId = i;
        this.playerFragment = playerFragment;
    }

    /**
     * Returns after handling exactly one action; most branches quietly do nothing when there is no
     * current media or a needed view is null.
     */
    @Override
    public final void onClick(View view) {
        // Holds the new play mode; it keeps 2 only when the current mode is 1, and every other
        // case of the play-mode branch overwrites it.
        int i = 2;
        PlayerFragment playerFragment = this.playerFragment;
        switch (this.actionId) {
            case 0:
                int startDefault = PlayerFragment.DEFAULT_VALUE9;
                if (playerFragment == null) {
                    NullChecks.throwParameterNull("this$0");
                    throw null;
                }
                playerFragment.startPlayback();
                return;
            case 1:
                int queueDefault = PlayerFragment.DEFAULT_VALUE9;
                if (playerFragment == null) {
                    NullChecks.throwParameterNull("this$0");
                    throw null;
                }
                // Logs the queue click with the fragment's operation source before the dialog is
                // shown.
                Analytics3.logPlaylistWithSource("click_queue", null, playerFragment.getOperationSource(), null, null, null, "normal", null);
                FragmentActivity activity = playerFragment.getActivity();
                PlayingListFragment playingListFragment = new PlayingListFragment();
                // The queue dialog is built fresh on each click and given a callback bound back to
                // this fragment.
                playingListFragment.pendingAdapter = new OptionResetAction(28, playerFragment);
                playingListFragment.cachedAdapter = PlayingListConfig.TITLE;
                // The helper receives the activity from getActivity() and tags the dialog
                // "playing_list".
                AppVersions.showDialogFragmentSafely(activity, playingListFragment, "playing_list");
                return;
            case 2:
                int likeDefault = PlayerFragment.DEFAULT_VALUE9;
                if (playerFragment == null) {
                    NullChecks.throwParameterNull("this$0");
                    throw null;
                }
                // Without a current media item the like click is ignored entirely: no toggle,
                // animation or popup.
                MediaWrapper mediaWrapper = PlaybackManager2.getCurrentMedia();
                if (mediaWrapper != null) {
                    PlayerSettings.getInstance().playSource = playerFragment.getPlayerSource();
                    // Captured before toggleFavorite so it records the direction of this click:
                    // true means the item was not a favorite and is being liked.
                    boolean willLike = !mediaWrapper.isFavorite;
                    PlaybackManager2.toggleFavorite();
                    LikeButton likeButton = playerFragment.likeButton;
                    if (likeButton != null) {
                        // With animations disabled the icons are left untouched, but the tip popup
                        // below can still appear.
                        if (likeButton.getAnimateEnabled()) {
                            AnimatorSet runningLikeSet = likeButton.likeAnimatorSet;
                            // Whichever set is still running, like or unlike, is cancelled first,
                            // so a rapid second tap restarts cleanly instead of overlapping two
                            // animations on the same views.
                            if (runningLikeSet == null || !runningLikeSet.isRunning()) {
                                AnimatorSet runningRippleSet = likeButton.rippleAnimatorSet;
                                if (runningRippleSet != null && runningRippleSet.isRunning()) {
                                    likeButton.cancelAnimations();
                                }
                            } else {
                                likeButton.cancelAnimations();
                            }
                            // Read after toggleFavorite, so liked takes whatever favorite state
                            // the toggle left on this media object.
                            likeButton.mediaItem = mediaWrapper;
                            likeButton.liked = mediaWrapper.isFavorite;
                            View loveIcon = likeButton.loveIcon;
                            if (loveIcon != null) {
                                // 4 is View.INVISIBLE; hiding the static icons leaves only the
                                // animated copies visible while the effect plays.
                                loveIcon.setVisibility(4);
                            }
                            View loveFillIcon = likeButton.loveFillIcon;
                            if (loveFillIcon != null) {
                                loveFillIcon.setVisibility(4);
                            }
                            if (willLike) {
                                // Haptic constant 0 is LONG_PRESS, and flag 2 asks the system to
                                // ignore the user's global haptic setting.
                                likeButton.performHapticFeedback(0, 2);
                                AnimatorSet iconSet = new AnimatorSet();
                                AppCompatImageView loveIconAnimate = likeButton.loveIconAnimate;
                                if (loveIconAnimate != null) {
                                    // The outline icon grows from 1.0 to 1.4 while fading out over
                                    // 200 ms, making way for the filled heart.
                                    ObjectAnimator iconAnimator = ObjectAnimator.ofPropertyValuesHolder(loveIconAnimate, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.4f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.4f), PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
                                    NullChecks.checkExpressionNotNull(iconAnimator, "ofPropertyValuesHolder(...)");
                                    iconAnimator.setDuration(200L);
                                    iconAnimator.setInterpolator(new LinearInterpolator());
                                    iconSet.play(iconAnimator);
                                }
                                AnimatorSet fillSet = new AnimatorSet();
                                AppCompatImageView loveFillIconAnimate = likeButton.loveFillIconAnimate;
                                if (loveFillIconAnimate != null) {
                                    // The filled heart grows from 0.6 to 1.0 and fades in over 300
                                    // ms, so it is still appearing after the outline has gone.
                                    ObjectAnimator fillAnimator = ObjectAnimator.ofPropertyValuesHolder(loveFillIconAnimate, PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1.0f), PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));
                                    NullChecks.checkExpressionNotNull(fillAnimator, "ofPropertyValuesHolder(...)");
                                    fillAnimator.setDuration(300L);
                                    fillAnimator.setInterpolator(new LinearInterpolator());
                                    fillSet.play(fillAnimator);
                                }
                                AnimatorSet firstRippleSet = new AnimatorSet();
                                AppCompatImageView loveRipple1 = likeButton.loveRipple1;
                                if (loveRipple1 != null) {
                                    // Both ripples use the same animator factories but different
                                    // durations, 600 ms and 1000 ms, giving two staggered rings;
                                    // with every view present the whole like effect lasts 1000 ms.
                                    firstRippleSet.playTogether(LikeButton.createScaleXAnimator(loveRipple1), LikeButton.createScaleYAnimator(loveRipple1), LikeButton.createAlphaAnimator(loveRipple1));
                                    firstRippleSet.setDuration(600L);
                                }
                                AnimatorSet secondRippleSet = new AnimatorSet();
                                AppCompatImageView loveRipple2 = likeButton.loveRipple2;
                                if (loveRipple2 != null) {
                                    secondRippleSet.playTogether(LikeButton.createScaleXAnimator(loveRipple2), LikeButton.createScaleYAnimator(loveRipple2), LikeButton.createAlphaAnimator(loveRipple2));
                                    secondRippleSet.setDuration(1000L);
                                }
                                // Stored on the button before starting so the next click's
                                // cancellation check can see it; a sub-set whose view is null
                                // stays empty and ends at once.
                                likeButton.likeAnimatorSet = new AnimatorSet();
                                AnimatorSet likeSet = likeButton.likeAnimatorSet;
                                likeSet.playTogether(iconSet, fillSet, firstRippleSet, secondRippleSet);
                                Animator animator = likeButton.likeAnimatorSet;
                                if (animator != null) {
                                    // Listener mode 0 marks the like animation; the unlike set
                                    // below uses mode 1.
                                    animator.addListener(new LikeButtonAnimListener(likeButton, 0));
                                }
                                AnimatorSet startLikeSet = likeButton.likeAnimatorSet;
                                if (startLikeSet != null) {
                                    startLikeSet.start();
                                }
                            } else {
                                // The unlike effect runs the like one backwards: the outline
                                // shrinks from 1.4 to 1.0 and fades in, the fill shrinks to 0.6
                                // and fades out, and no ripples are played.
                                AnimatorSet iconSet = new AnimatorSet();
                                AppCompatImageView loveIconAnimate = likeButton.loveIconAnimate;
                                if (loveIconAnimate != null) {
                                    ObjectAnimator iconAnimator = ObjectAnimator.ofPropertyValuesHolder(loveIconAnimate, PropertyValuesHolder.ofFloat("scaleX", 1.4f, 1.0f), PropertyValuesHolder.ofFloat("scaleY", 1.4f, 1.0f), PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f));
                                    NullChecks.checkExpressionNotNull(iconAnimator, "ofPropertyValuesHolder(...)");
                                    iconAnimator.setDuration(200L);
                                    iconAnimator.setInterpolator(new LinearInterpolator());
                                    iconSet.play(iconAnimator);
                                }
                                AnimatorSet fillSet = new AnimatorSet();
                                AppCompatImageView loveFillIconAnimate = likeButton.loveFillIconAnimate;
                                if (loveFillIconAnimate != null) {
                                    ObjectAnimator fillAnimator = ObjectAnimator.ofPropertyValuesHolder(loveFillIconAnimate, PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.6f), PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.6f), PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f));
                                    NullChecks.checkExpressionNotNull(fillAnimator, "ofPropertyValuesHolder(...)");
                                    fillAnimator.setDuration(300L);
                                    fillAnimator.setInterpolator(new LinearInterpolator());
                                    fillSet.play(fillAnimator);
                                }
                                // The unlike animation is kept in rippleAnimatorSet, the same
                                // field the cancellation check above reads.
                                likeButton.rippleAnimatorSet = new AnimatorSet();
                                AnimatorSet rippleSet = likeButton.rippleAnimatorSet;
                                rippleSet.playTogether(iconSet, fillSet);
                                Animator rippleAnimator = likeButton.rippleAnimatorSet;
                                if (rippleAnimator != null) {
                                    rippleAnimator.addListener(new LikeButtonAnimListener(likeButton, 1));
                                }
                                AnimatorSet startRippleSet = likeButton.rippleAnimatorSet;
                                if (startRippleSet != null) {
                                    startRippleSet.start();
                                }
                            }
                        }
                        if (willLike) {
                            // The popup is created once per fragment and reused on later likes.
                            if (playerFragment.dataObserver == null) {
                                Activity hostActivity = playerFragment.mActivity;
                                NullChecks.checkExpressionNotNull(hostActivity, "mActivity");
                                playerFragment.dataObserver = new LikeTipPopup(hostActivity);
                            }
                            // Showing a popup on a finishing activity would attach to a window
                            // that is going away, so it is skipped; it is also not re-shown while
                            // already visible.
                            if (!playerFragment.mActivity.isFinishing()) {
                                LikeTipPopup likeTipPopup = playerFragment.dataObserver;
                                if (likeTipPopup != null && !likeTipPopup.isShowing()) {
                                    LikeTipPopup shownPopup = playerFragment.dataObserver;
                                    if (shownPopup != null) {
                                        shownPopup.showNearButton(likeButton);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 3:
                int shareDefault = PlayerFragment.DEFAULT_VALUE9;
                if (playerFragment == null) {
                    NullChecks.throwParameterNull("this$0");
                    throw null;
                }
                // Sharing needs a current item; with none the click does nothing.
                MediaWrapper currentMedia = PlaybackManager2.getCurrentMedia();
                if (currentMedia != null) {
                    Context context = playerFragment.getContext();
                    String operationSource = playerFragment.getOperationSource();
                    // Passes the item's own source name along with the fragment's operation
                    // source.
                    ShareUtils.shareMedia(context, currentMedia, operationSource, currentMedia.getSourceName());
                    return;
                }
                return;
            case 4:
                int playModeDefault = PlayerFragment.DEFAULT_VALUE9;
                if (playerFragment == null) {
                    NullChecks.throwParameterNull("this$0");
                    throw null;
                }
                // Cycles 0 → 1 → 2 → 0; any mode outside 0–2 is reset to 1. For example, a current
                // mode of 2 gives i = 0.
                int currentMode = PlaybackManager2.getPlayMode(false);
                if (currentMode != 0) {
                    if (currentMode != 1) {
                        if (currentMode == 2) {
                            i = 0;
                        } else {
                            i = 1;
                        }
                    }
                } else {
                    i = 1;
                }
                // The new mode is applied first, then the button icon and a short toast are
                // updated to match the same value.
                PlaybackManager2.setPlayMode(i);
                ImageView imageView = playerFragment.playModeButton;
                if (imageView != null) {
                    imageView.setImageDrawable(CommonUtils.getPlayModeIcon(i));
                }
                ToastUtils.showShortToast(CommonUtils.getPlayModeName(i));
                return;
            case 5:
                int previousDefault = PlayerFragment.DEFAULT_VALUE9;
                if (playerFragment == null) {
                    NullChecks.throwParameterNull("this$0");
                    throw null;
                }
                // The click time is stored before the previous-track check, so it is set even when
                // there is no previous track.
                PlaybackTimer.lastClickTime = System.currentTimeMillis();
                PlayerSettings.getInstance().playSource = playerFragment.getPlayerSource();
                try {
                    // Asks the service directly whether a previous track exists; at the start of
                    // the list a "first song" toast is shown instead of moving.
                    if (!PlaybackManager2.getService("hasPrevious").hasPrevious()) {
                        ToastUtils.showShortToast(R.string.firstsong);
                        return;
                    }
                } catch (Exception e) {
                    // A failing service lookup is reported and treated the same as having no
                    // previous track.
                    PlaybackManager2.reportError(e);
                    ToastUtils.showShortToast(R.string.firstsong);
                    return;
                }
                PlaybackManager2.previous(playerFragment.getPlayClickSource());
                return;
            default:
                // Reached for id 6 and for any other unlisted id.
                int nextDefault = PlayerFragment.DEFAULT_VALUE9;
                if (playerFragment != null) {
                    playerFragment.playNext();
                    return;
                } else {
                    NullChecks.throwParameterNull("this$0");
                    throw null;
                }
        }
    }
}
