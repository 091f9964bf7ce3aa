/*
 * Controls the option panels of the video player screen. It watches three LiveData values on an
 * activity-scoped VideoOptionsViewModel (auto-play, option info and mute), each routed to an
 * OptionCallback of kind 0, 1 or 2. It animates the size of heightView and widthView to show or
 * hide a panel. applyPendingUpdates refreshes whichever panels are open, and resetPlayerState
 * closes all three. The static helpers add media to a playlist and show a toast when that
 * succeeds.
 */
package app.core;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkvideo.video.player.subcontent.option.VideoOptionInfo;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class OptionPanelController {
    public ValueAnimator heightAnimator;
    public boolean isLandscape;
    public final LazyViewModelProvider dismissObserver;
    /**
     * Resolved on first use. getPlayerViewModel casts the value to VideoOptionsViewModel, so the
     * kind 1 provider must supply that type.
     */
    public final LazyHolder playerViewModel$delegate;
    public final VideoPlayerViewModel playlistViewModel;
    public OptionPopupPresenter pendingAction;
    public AbstractPlayListPopup pendingFooter;
    public ActivityComponent task;
    public final AppCompatActivity activity;
    public PlayerFragmentHelper lastAction;
    public PlayerFragmentHelper widthAction;
    public final ViewGroup heightView;
    public final ViewGroup widthView;
    public final FragmentCallback operation;

    public OptionPanelController(final AppCompatActivity activity, final LifecycleOwner lifecycleOwner, final FragmentCallback operation, final ViewGroup heightView, final ViewGroup widthView) {
        this.activity = activity;
        this.operation = operation;
        this.heightView = heightView;
        this.widthView = widthView;
        this.playerViewModel$delegate = LazyFactory2.lazy(new LazyViewModelProvider(this, 1));
        // ViewModelProvider on the activity returns the activity-scoped instance, so it is shared
        // with other users of the same activity.
        this.playlistViewModel = (VideoPlayerViewModel) new ViewModelProvider(activity).get(VideoPlayerViewModel.class);
        this.dismissObserver = new LazyViewModelProvider(this, 0);
        // The observers are tied to lifecycleOwner, so LiveData stops calling them once that owner
        // is destroyed. Kinds 0, 1 and 2 map to auto-play, option and mute in that order.
        this.getPlayerViewModel().autoPlayObserved.observe(lifecycleOwner, new FunctionWrapper(4, new OptionCallback(this, 0)));
        this.getPlayerViewModel().optionObserved.observe(lifecycleOwner, new FunctionWrapper(4, new OptionCallback(this, 1)));
        this.getPlayerViewModel().muteObserved.observe(lifecycleOwner, new FunctionWrapper(4, new OptionCallback(this, 2)));
    }

    public static final void addToPlaylist(OptionPanelController optionPanelController, final AppCompatActivity appCompatActivity, final String s, final MediaWrapper mediaWrapper) {
        // A null media, a null name or a blank name returns without adding anything or logging.
        if (mediaWrapper != null && s != null && !StringUtils.isBlank(s)) {
            final PlaylistManager instance = PlaylistManager.INSTANCE;
            if (PlaylistManager.addToPlaylist(s, 0, AppHelper2.singletonListOf(mediaWrapper), false)) {
                ToastUtils.showShortToast(appCompatActivity.getString(R.string.added_to_your_playlist));
                // The reporter records the outcome: trueReporter when the add succeeded,
                // falseReporter when it failed, with the same event and source in both cases.
                Analytics3.logPlaylistOptional("click_add_videos_add", "video_detail", null, null, null, "normal", ResultReporter3.trueReporter);
                SystemUtils.isDebugLoggerEnabled();
            }
            else {
                Analytics3.logPlaylistOptional("click_add_videos_add", "video_detail", null, null, null, "normal", ResultReporter3.falseReporter);
                SystemUtils.isDebugLoggerEnabled();
            }
        }
    }

    /**
     * Stores the given media under a new or existing playlist name; a null or blank name does
     * nothing. The toast appears only on success.
     */
    public static final void createPlaylist(OptionPanelController optionPanelController, final AppCompatActivity appCompatActivity, final String s, final List<MediaWrapper> medias) {
        if (medias != null && s != null && !StringUtils.isBlank(s)) {
            if (PlaylistManager.addToPlaylist(s, 0, medias, false)) {
                ToastUtils.showShortToast(appCompatActivity.getString(R.string.added_to_your_playlist));
            }
        }
    }

    /**
     * Clears all three values, after which isPanelShowing returns false.
     */
    public final void resetPlayerState() {
        this.getPlayerViewModel().setAutoPlay(false);
        this.getPlayerViewModel().setOptionInfo(null);
        final VideoOptionsViewModel playerViewModel = this.getPlayerViewModel();
        final Boolean false1 = Boolean.FALSE;
        final ErrorHandler muteData = playerViewModel.muteData;
        // The mute value is written only when it is not already FALSE, so observers are not called
        // again for an unchanged value. A null value counts as different and becomes FALSE.
        if (!Checks.areEqual(false1, muteData.getValue())) {
            muteData.setValue(false1);
        }
    }

    public final VideoOptionsViewModel getPlayerViewModel() {
        return (VideoOptionsViewModel) this.playerViewModel$delegate.getValue();
    }

    public final boolean isPanelShowing() {
        final VideoOptionsViewModel playerViewModel = this.getPlayerViewModel();
        final Object autoPlay = playerViewModel.autoPlayData.getValue();
        final Boolean true1 = Boolean.TRUE;
        // A panel counts as showing when auto-play is TRUE, an option is set or mute is TRUE. Null
        // auto-play or mute does not count.
        return Checks.areEqual(autoPlay, true1) || playerViewModel.optionData.getValue() != null || Checks.areEqual(playerViewModel.muteData.getValue(), true1);
    }

    public final void animateHeight(final BasePopup panelSize, final boolean visible) {
        final View heightView = this.heightView;
        final int height = heightView.getHeight();
        int targetHeight;
        // The target height is the panel's height only when the panel is shown and not null.
        // Hiding or a null panel targets 0.
        if (visible && panelSize != null) {
            targetHeight = panelSize.getHeight();
        }
        else {
            targetHeight = 0;
        }
        // The width is taken from the panel even when hiding, so the end listener receives the
        // panel's size in both directions.
        final int targetWidth = panelSize != null ? panelSize.getWidth() : 0;
        boolean collapse;
        // Same height again while visible: animate from the current width down to zero instead.
        if (height == targetHeight && visible) {
            this.heightAnimator = ValueAnimator.ofInt(heightView.getWidth(), 0);
            collapse = true;
        }
        else {
            // For example, a current height of 0 and a panel height of 400 animates 0 to 400.
            // Hiding from 400 animates 400 to 0.
            this.heightAnimator = ValueAnimator.ofInt(height, targetHeight);
            collapse = false;
        }
        final ValueAnimator updateTarget = this.heightAnimator;
        if (updateTarget != null) {
            updateTarget.addUpdateListener(new PanelSizeUpdateListener(panelSize, collapse));
        }
        final Animator listenerTarget = this.heightAnimator;
        if (listenerTarget != null) {
            // The end listener gets the direction, collapse mode and target sizes, so it can
            // finish the panel state once the 300 ms run ends.
            listenerTarget.addListener(new TransitionAnimatorListener(visible, this, collapse, panelSize, targetWidth, targetHeight));
        }
        final ValueAnimator durationTarget = this.heightAnimator;
        if (durationTarget != null) {
            durationTarget.setDuration(300L);
        }
        final ValueAnimator startTarget = this.heightAnimator;
        if (startTarget != null) {
            startTarget.start();
        }
    }

    /**
     * Works like animateHeight but on widthView, with a local animator and 200 ms. In the collapse
     * case it runs from the target width to 0, for example 300 to 0 when both the current and
     * panel widths are 300.
     */
    public final void animateWidth(final BasePopup panelSize, final boolean visible) {
        final int width = this.widthView.getWidth();
        int targetWidth;
        if (visible && panelSize != null) {
            targetWidth = panelSize.getWidth();
        }
        else {
            targetWidth = 0;
        }
        ValueAnimator animator;
        boolean collapse;
        if (width == targetWidth && visible) {
            animator = ValueAnimator.ofInt(targetWidth, 0);
            collapse = true;
        }
        else {
            animator = ValueAnimator.ofInt(width, targetWidth);
            collapse = false;
        }
        animator.addUpdateListener(new PanelSizeUpdateListener(panelSize, collapse, 1));
        animator.addListener(new WidthAnimationListener(visible, this, collapse, panelSize, targetWidth));
        animator.setDuration(200L);
        animator.start();
    }

    public final void setNavigationBarColor2(final boolean b) {
        final AppCompatActivity activity = this.activity;
        // True uses the night main background color; false uses -16777216, which is opaque black
        // as an ARGB int.
        activity.getWindow().setNavigationBarColor(b ? activity.getResources().getColor(com.bratevia.base.R.color.night_bg_main) : -16777216);
    }

    public final void applyPendingUpdates() {
        // Compared against true, so a null value does not release the task.
        if (Checks.areEqual(this.getPlayerViewModel().autoPlayObserved.getValue(), true)) {
            final ActivityComponent task = this.task;
            if (task != null) {
                task.release();
            }
        }
        if (this.getPlayerViewModel().optionObserved.getValue() != null) {
            String selectOption = null;
            final OptionPopupPresenter pendingAction = this.pendingAction;
            VideoOptionInfo videoOptionInfo;
            if (pendingAction != null) {
                final OptionPanel panel = pendingAction.getPanel();
                if (panel != null) {
                    videoOptionInfo = panel.getVideoOptionInfo();
                }
                else {
                    videoOptionInfo = null;
                }
            }
            else {
                videoOptionInfo = null;
            }
            Integer id;
            if (videoOptionInfo != null) {
                id = videoOptionInfo.getId();
            }
            else {
                id = null;
            }
            // Only option id 11 has its content rebuilt, from the subtitle options for the current
            // playlist.
            if (id != null && id == 11) {
                final VideoPlayerViewModel playlistViewModel = this.playlistViewModel;
                final List currentPlaylist = VideoPlayerViewModel.getCurrentPlaylist();
                // The content list is cleared and refilled in place, so the panel that holds this
                // list sees the new items.
                videoOptionInfo.getOptionContent().clear();
                videoOptionInfo.getOptionContent().addAll(AppUtils.buildSubtitleOptions(this.activity, playlistViewModel, currentPlaylist));
                final SubtitleTrack subtitle = playlistViewModel.subtitle;
                // With no subtitle or no language the selection stays null, so no option is marked
                // selected.
                if (subtitle != null) {
                    final String language = subtitle.getLanguage();
                    if (language != null) {
                        selectOption = AppUtils4.decodeUrlToLowerCase(language);
                    }
                }
                videoOptionInfo.setSelectOption(selectOption);
            }
            final OptionPopupPresenter pendingAction2 = this.pendingAction;
            if (pendingAction2 != null) {
                // The presenter is refreshed for any set option, not only for id 11.
                pendingAction2.refresh();
            }
        }
        if (Checks.areEqual(this.getPlayerViewModel().muteObserved.getValue(), true)) {
            final AbstractPlayListPopup pendingFooter = this.pendingFooter;
            if (pendingFooter != null) {
                pendingFooter.refresh();
            }
        }
    }

}
