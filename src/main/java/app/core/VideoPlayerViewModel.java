/*
 * Holds the video player screen's state and acts on the player for it. Screen values such as lock
 * state, lock mode, orientation, aspect ratio mode and the subtitle switch live in ErrorHandler
 * objects, read with getValue and written with setValue. playerHolder pairs a PlayerManager
 * (primary) with a BasePlayerView (secondary), and coverViewRef points weakly at a cover
 * ImageView. Aspect ratio changes pass from applyAspectRatio or resetCoverTransform to the video
 * frame and then to applyCoverLayout, often posted to the frame. The report methods send events
 * through PlaybackReporter2 and keep hold and speed timing in fields between calls.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.alvatix.exoplayer.impl.BasePlayerView;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VideoPlayerViewModel extends ResourceCache {
    public final AtomicBoolean releaseFlag = new AtomicBoolean(false);

    /**
     * Zero means no hold or non-normal speed period is open; otherwise each holds the
     * System.currentTimeMillis() at which that period started. reportFastSeek and reportHoldToSeek
     * share holdStartTime.
     */
    public long holdStartTime, speedStartTime;
    /**
     * Scroll steps counted since the last fast-seek report; it is reported as duration, at ten per
     * step.
     */
    public int holdCount;
    public long lastSeekPosition = -1L;
    public float playbackSpeed = 1f;
    /**
     * The media that setSubtitle stores subtitle choices for; while it is null, setSubtitle only
     * applies the track.
     */
    public MediaWrapper pendingMedia;
    public SubtitleTrack subtitle;
    /**
     * Stays 0 until setOrientation is called with isManual; then it is 1 for sensor portrait and 2
     * for any other orientation.
     */
    public int seekMode;
    /**
     * Starts at 0; resetCoverTransform lays the cover out again only for a non-zero value.
     */
    public final ErrorHandler aspectRatioMode = new ErrorHandler(0);
    /**
     * Starts from the stored key_player_subtitle_switch preference, or true when none is stored.
     */
    public final ErrorHandler subtitleSwitch = new ErrorHandler(
            AppPrefs.getPrefs().getBoolean("key_player_subtitle_switch", true));
    public final ErrorHandler lockState = new ErrorHandler(false);
    /**
     * Starts at 1; setScreenLocked and handleCentralClick write 1 or 0.
     */
    public final ErrorHandler lockMode = new ErrorHandler(1);
    public final boolean showPlayNext;
    /**
     * Starts at sensor portrait; unlocking the screen restores the orientation held here.
     */
    public final ErrorHandler orientationSetting =
            new ErrorHandler(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    public final ErrorHandler visibleState = new ErrorHandler();
    public final ErrorHandler onLockLoading = new ErrorHandler();
    public final ErrorHandler onUnlockLoading = new ErrorHandler();
    public final ErrorHandler awakeScreen = new ErrorHandler();
    public final ErrorHandler releaseOnDestroy = new ErrorHandler();
    public final ErrorHandler audioLanguageState = new ErrorHandler();
    public final ErrorHandler onVault = new ErrorHandler();
    public ControlCallback callback;
    /**
     * The same object as visibleState, so a value set through either name shows in both.
     */
    public final ErrorHandler stateAlias = visibleState;
    /**
     * Weak, so each use checks that the cover ImageView is still there.
     */
    public WeakReference coverViewRef;
    public boolean pausedByUser;
    /**
     * Its primary is used as a PlayerManager and its secondary as a BasePlayerView.
     */
    public ObjectHolder playerHolder;

    public MediaWrapper currentMedia;
    /** The media whose playback last failed; cleared once playback of it resumes. */
    public MediaWrapper errorMedia;
    /** The row of the subtitle menu that is selected; 0 is the first. */
    public final androidx.databinding.ObservableInt subtitleIndex = new androidx.databinding.ObservableInt();

    public PlayerState playerState;

    public final HashMap extras;


    /**
     * showPlayNext is read once from the video_show_play_next flag and stays fixed for the life of
     * this view model.
     */
    public VideoPlayerViewModel() {
        boolean enabled = false;
        if (FeatureFlags2.INSTANCE.isEnabled("video_show_play_next")) {
            enabled = true;
        }
        this.showPlayNext = enabled;
        this.extras = new HashMap();
    }

    public static List getCurrentPlaylist() {
        return PlaylistManager.INSTANCE.getRelatedSubtitles(PlaybackManager2.getCurrentMedia());
    }

    /**
     * Nothing is reported without a current media. A drag sends drag_brightness and a click sends
     * brightness_click, each with the brightness and opSource.
     */
    public static void reportBrightnessChange(int brightness, String opSource, boolean isClick) {
        MediaWrapper media = PlaybackManager2.getCurrentMedia();
        if (media != null) {
            String eventName = isClick ? "brightness_click" : "drag_brightness";
            Map m = MapsKt.mapOf(new Pair("brightness", brightness), new Pair("operation_source", opSource));
            PlaybackReporter2.reportMapEvent(eventName, media.getSourceName(), media, m);
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    /**
     * Same pattern as reportBrightnessChange, with volume_click or drag_volume.
     */
    public static void reportVolumeChange(int volume, String opSource, boolean isClick) {
        MediaWrapper media = PlaybackManager2.getCurrentMedia();
        if (media != null) {
            String eventName = isClick ? "volume_click" : "drag_volume";
            Map m = MapsKt.mapOf(
                    new Pair("volume", volume),
                    new Pair("operation_source", "touch"),
                    new Pair("operation_source", opSource));
            PlaybackReporter2.reportMapEvent(eventName, media.getSourceName(), media, m);
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    @Override
    public final void onCleared() {
        ObjectHolder holder = this.playerHolder;
        // Unbinding happens only when both the manager and the view exist; both sides are cleared,
        // so neither keeps a hold on the other after the view model goes away.
        if (holder != null && holder.primary != null
                && ((BasePlayerView) this.playerHolder.secondary) != null) {
            String releaseLabel = "[release] release view:";
            releaseLabel = releaseLabel + ((BasePlayerView) this.playerHolder.secondary).getClass().getSimpleName();
            SystemUtils.isDebugLoggerEnabled();
            ((PlayerManager) this.playerHolder.primary).setPlayerView(null);
            ((BasePlayerView) this.playerHolder.secondary).setPlayer(null);
        }
    }

    /**
     * Locking also sets lock mode 1 and requests SCREEN_ORIENTATION_LOCKED, which holds the
     * current rotation; unlocking sets lock mode 0 and returns to orientationSetting, or to sensor
     * portrait when that is null. The event is reported before any state changes.
     */
    public final void setScreenLocked(AppCompatActivity context, boolean locked, MediaWrapper media) {
        String action = locked ? "lock_screen" : "unlock_screen";
        PlaybackReporter2.reportTrackEvent(media, action, "video_detail");
        this.lockState.setValue(locked);
        this.setLockMode(locked ? 1 : 0);
        int targetOrientation;
        if (locked) {
            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        } else {
            Integer orientation = (Integer) this.orientationSetting.getValue();
            int saved = (orientation != null) ? orientation : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            targetOrientation = saved;
        }
        context.setRequestedOrientation(targetOrientation);
        int toastId = locked ? R.string.locked : R.string.unlocked;
        ToastUtils.showShortToast(toastId);
    }

    /**
     * Sizes the cover image to match the chosen aspect mode. A width or height of zero or less
     * becomes MATCH_PARENT. Example: a width of 1080 in the default mode gives a height of 1080 *
     * 9 / 16 = 607.5, cut to 607, and mode 3 gives 810. When the width is MATCH_PARENT the height
     * keeps its value, since -1 fails the w >= 0 test.
     */
    public final void applyCoverLayout(int containerWidth, int containerHeight, int aspectMode) {
        ViewGroup.LayoutParams params = null;
        ImageView cover = (this.coverViewRef != null) ? (ImageView) this.coverViewRef.get() : null;
        if (cover != null) {
            params = cover.getLayoutParams();
        }

        int w = (containerWidth > 0) ? containerWidth : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = (containerHeight > 0) ? containerHeight : ViewGroup.LayoutParams.MATCH_PARENT;

        // 0: fit, 1: crop to the container, 3: 4:3, anything else: 16:9
        switch (aspectMode) {
            default:
                h = (w >= 0) ? (int) ((float) w * 9f / 16f) : h;
                if (params != null) params.width = w;
                if (params != null) params.height = h;
                if (cover != null) cover.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 3:
                h = (w >= 0) ? (int) ((float) w * 3f / 4f) : h;
                if (params != null) params.width = w;
                if (params != null) params.height = h;
                if (cover != null) cover.setScaleType(ImageView.ScaleType.FIT_XY);
                break;
            case 1:
                if (params != null) params.width = w;
                if (params != null) params.height = h;
                if (cover != null) cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 0:
                if (params != null) params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (params != null) params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                if (cover != null) cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
                break;
        }
        if (cover != null) cover.setLayoutParams(params);
        if (cover != null) cover.requestLayout();
    }

    /**
     * resetZoom first clears pan and zoom through resetCoverTransform. The frame's ratio changes
     * only when the video's width and height are both known (non-zero); the cover layout runs
     * either way when a holder exists.
     */
    public final void applyAspectRatio(int mode, boolean resetZoom) {
        if (resetZoom) this.resetCoverTransform();

        ObjectHolder holder = this.playerHolder;
        if (holder != null) {
            BasePlayerView playerView = (BasePlayerView) holder.secondary;
            if (playerView != null) {
                ListenerSetter listener = playerView.listenerSetter;
                int videoWidth = listener.videoWidth;
                if (videoWidth != 0) {
                    int videoHeight = listener.videoHeight;
                    if (videoHeight != 0) {
                        float ratio;
                        int resizeMode;
                        // Resize mode 0 is AspectRatioFrameLayout.RESIZE_MODE_FIT and 4 is
                        // RESIZE_MODE_ZOOM. Example: a 1920x1080 video gives a ratio of 1.7777778
                        // in modes 0 and 1, fitted in mode 0 and zoomed in mode 1, while mode 3
                        // forces 4/3 with fit.
                        switch (mode) {
                            default:
                                ratio = 1.7777778f;
                                resizeMode = 0;
                                break;
                            case 3:
                                ratio = 4f / 3f;
                                resizeMode = 0;
                                break;
                            case 1:
                                ratio = (float) videoWidth / (float) videoHeight;
                                resizeMode = 4;
                                break;
                            case 0:
                                ratio = (float) videoWidth / (float) videoHeight;
                                resizeMode = 0;
                                break;
                        }
                        AspectRatioFrameLayout layout = playerView.listenerSetter.videoFrame;
                        layout.setAspectRatio(ratio);
                        layout.setResizeMode(resizeMode);
                    }
                }
            }
        }

        holder = this.playerHolder;
        if (holder != null) {
            BasePlayerView holderView = (BasePlayerView) holder.secondary;
            View videoFrame = holderView != null ? holderView.getVideoFrame() : null;
            // Posting to the frame hands CoverLayoutTask the holder and mode to run later on the
            // UI thread. Without a frame the cover is laid out at once, and with no view at all it
            // gets 0 by 0, which applyCoverLayout turns into MATCH_PARENT.
            if (videoFrame != null) {
                videoFrame.post(new CoverLayoutTask(holder, this, mode));
            } else if (holderView != null) {
                this.applyCoverLayout(holder.getPlayerWidth2(), holder.getPlayerHeight2(), mode);
            } else {
                this.applyCoverLayout(0, 0, mode);
            }
        }
    }

    public final boolean isScreenLocked() {
        Boolean value = (Boolean) this.lockState.getValue();
        // A value that was never set counts as unlocked.
        return value != null ? value : false;
    }

    public final Boolean isSubtitleSwitchOn() {
        return (Boolean) this.subtitleSwitch.getValue();
    }

    /**
     * pausedByUser changes only on user calls: it becomes true when this call paused playback and
     * false when nothing was playing. Other calls pause without touching it.
     */
    public final void pausePlayingIfNeeded(boolean byUser) {
        if (PlaybackManager2.isPlaying()) {
            DebugLog.log("VideoPlayerViewModel#pausePlayingIfNeed", true);
            PlaybackManager2.pause();
            if (byUser) this.pausedByUser = true;
        } else {
            if (byUser) this.pausedByUser = false;
        }
    }

    /**
     * A call with isScrolling true counts a step and restamps holdStartTime, so hold_duration runs
     * from the latest step. The closing call reports, then resets both counters even when no media
     * is current; for example, three steps give a duration of 30. A closing call with no open hold
     * does nothing.
     */
    public final void reportFastSeek(boolean forward, boolean isScrolling) {
        SystemUtils.isDebugLoggerEnabled();
        String eventName = forward ? "fast_forward_click" : "fast_rewind_click";
        HashMap extras = new HashMap();

        if (isScrolling) {
            this.holdCount++;
            this.holdStartTime = System.currentTimeMillis();
        } else if (this.holdStartTime != 0L) {
            extras.put("hold_duration", System.currentTimeMillis() - this.holdStartTime);
            extras.put("duration", this.holdCount * 10);
            extras.put("operation_source", "video_detail");
            this.holdStartTime = 0L;
            this.holdCount = 0;
            MediaWrapper media = PlaybackManager2.getCurrentMedia();
            if (media != null) {
                PlaybackReporter2.reportMapEvent(eventName, media.getSourceName(), media, extras);
            }
            Objects.toString(extras.get("duration"));
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    /**
     * Works like reportFastSeek without the step count: a true call stamps the start, and a later
     * false call reports hold_duration and clears it.
     */
    public final void reportHoldToSeek(boolean forward, boolean isScrolling) {
        SystemUtils.isDebugLoggerEnabled();
        String eventName = forward ? "hold_to_fast_forward" : "hold_to_fast_rewind";
        HashMap extras = new HashMap();

        if (isScrolling) {
            this.holdStartTime = System.currentTimeMillis();
        } else if (this.holdStartTime != 0L) {
            extras.put("hold_duration", System.currentTimeMillis() - this.holdStartTime);
            extras.put("operation_source", "video_detail");
            this.holdStartTime = 0L;
            MediaWrapper media = PlaybackManager2.getCurrentMedia();
            if (media != null) {
                PlaybackReporter2.reportMapEvent(eventName, media.getSourceName(), media, extras);
            }
        }
    }

    /**
     * speed_adjustment_status carries the speed that PlaybackManager2 reports at call time, and
     * the target is added only when the change was applied.
     */
    public final void reportSpeedAdjustment(boolean applied, float speed, String opSource, String actionType) {
        SystemUtils.isDebugLoggerEnabled();
        String eventName = applied ? "speed_adjustment_succeed" : "speed_adjustment";
        float currentSpeed = PlaybackManager2.getPlaybackSpeed();
        HashMap extras = MapsKt.hashMapOf(
                new Pair("speed_adjustment_status", currentSpeed),
                new Pair("operation_source", opSource));

        if (applied) {
            extras.put("speed_adjustment_target", speed);
        }

        // A call that was not applied leaves the timer alone. Applied at 1, it closes an open
        // period; applied at any other speed, it reports an open period and starts a new one.
        // Example: 2x applied at 1000 ms stores 1000, then 1x at 5000 ms reports a speedy_duration
        // of 4000 and clears the timer.
        if (!applied || speed == 1f) {
            if (applied) {
                if (this.speedStartTime > 0L) {
                    extras.put("speedy_duration", System.currentTimeMillis() - this.speedStartTime);
                }
                this.speedStartTime = 0L;
            }
        } else {
            if (this.speedStartTime > 0L) {
                extras.put("speedy_duration", System.currentTimeMillis() - this.speedStartTime);
            }
            this.speedStartTime = System.currentTimeMillis();
        }

        extras.put("action_type", actionType);
        MediaWrapper media = PlaybackManager2.getCurrentMedia();
        if (media != null) {
            PlaybackReporter2.reportMapEvent(eventName, "video_detail", media, extras);
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    /**
     * Undoes pan and zoom on the video view and on the cover image. For a non-zero aspect mode it
     * then lays the cover out again, posted to the video frame when there is one; mode 0 leaves
     * the cover layout as it is.
     */
    public final void resetCoverTransform() {
        ObjectHolder holder = this.playerHolder;
        if (holder != null) {
            BasePlayerView playerView = (BasePlayerView) holder.secondary;
            playerView.videoFrame.setTranslationX(0f);
            playerView.videoFrame.setTranslationY(0f);
            playerView.dragTranslationX = 0f;
            playerView.dragTranslationY = 0f;
            playerView.setScaleFactor(1f, true, false);
            playerView.videoScale = 1f;
            playerView.scaledWidth = playerView.getWidth();
            playerView.scaledHeight = playerView.getHeight();
        }

        ImageView cover = (this.coverViewRef != null) ? (ImageView) this.coverViewRef.get() : null;
        if (cover != null) cover.setScaleX(1f);
        if (cover != null) cover.setScaleY(1f);
        if (cover != null) cover.setTranslationX(0f);
        if (cover != null) cover.setTranslationY(0f);

        Integer modeVal = (Integer) this.aspectRatioMode.getValue();
        int mode = (modeVal != null) ? modeVal : 0;
        if (mode != 0) {
            ObjectHolder playerHolder = this.playerHolder;
            if (playerHolder != null) {
                View videoFrame = ((BasePlayerView) playerHolder.secondary).getVideoFrame();
                if (videoFrame != null) {
                    videoFrame.post(new CoverLayoutTask(playerHolder, this, mode));
                } else {
                    this.applyCoverLayout(playerHolder.getPlayerWidth2(), playerHolder.getPlayerHeight2(), mode);
                }
            }
        }
    }

    /**
     * Applies the current subtitle to the player again, as when the media changed, without storing
     * it for a media. The subtitle shows only while the switch is on.
     */
    public final void refreshSubtitle() {
        SubtitleTrack current = this.subtitle;
        if (current != null) {
            // With no subtitle the track is left as it is and only the view is hidden.
            PlaybackManager2.setSubtitleTrack(current.getLanguage(), current.getMimeType());
        }
        ObjectHolder holder = this.playerHolder;
        BasePlayerView playerView = holder != null ? (BasePlayerView) holder.secondary : null;
        if (playerView != null) {
            // A null switch value counts as off.
            playerView.setSubtitleVisible(current != null && Boolean.TRUE.equals(this.isSubtitleSwitchOn()));
        }
    }

    /**
     * Stores the choice for pendingMedia under a key made from its location by
     * AppUtils4.decodeUrlToLowerCase. It hands that same key, the subtitle (which may be null) and
     * the media to a background task on MediaDatabase.executor, and then applies the track to the
     * player.
     */
    public final void setSubtitle(SubtitleTrack subtitle) {
        this.subtitle = subtitle;

        MediaWrapper media = this.pendingMedia;
        if (media != null) {
            SubtitleMatcher mapper = PlaylistManager.INSTANCE.getSubtitleStore();
            String key = media.getLocation();
            key = AppUtils4.decodeUrlToLowerCase(key);

            if (subtitle == null) {
                // Clearing removes the entry whatever the URI; setting stores one only for a content
                // URI.
                mapper.matchTypes.remove(key);
            } else {
                if (AppHelper2.isContentUri(media.getOrLoadUri())) {
                    mapper.matchTypes.put(key, subtitle);
                }
            }

            // Submitted for every pendingMedia, including when the in-memory store was left
            // unchanged.
            MediaDatabase.executor.submit(new BackgroundTask2(6, key, subtitle, media));
        }

        if (this.subtitle != null) {
            String language = subtitle != null ? subtitle.getLanguage() : null;
            String mimeType = subtitle != null ? subtitle.getMimeType() : "application/x-subrip";
            PlaybackManager2.setSubtitleTrack(language, mimeType);
            Boolean switchOn = this.isSubtitleSwitchOn();
            // With the switch off, the track is still set but the view's visibility is left as it
            // was.
            if (Boolean.TRUE.equals(switchOn)) {
                ObjectHolder holder = this.playerHolder;
                if (holder != null) {
                    BasePlayerView playerView = (BasePlayerView) holder.secondary;
                    if (playerView != null) playerView.setSubtitleVisible(true);
                }
            }
        } else {
            // Clearing the subtitle always hides it, whatever the switch says.
            ObjectHolder holder = this.playerHolder;
            if (holder != null) {
                BasePlayerView playerView = (BasePlayerView) holder.secondary;
                if (playerView != null) playerView.setSubtitleVisible(false);
            }
        }
    }

    /** A tap on the centre of the seek overlay shows the controls, or hides them when hide is set. */
    public final void handleCentralClick(MediaWrapper media, boolean hide) {
        // A null media ignores the tap; otherwise hide gives lock mode 0 and a show gives 1.
        if (media == null) return;
        this.setLockMode(hide ? 0 : 1);
    }

    public final void setLockMode(int mode) {
        this.lockMode.setValue(mode);
    }

    /**
     * A manual call also sets seekMode. The orientation is stored, and when the cover image is
     * still there a DeferredTask is posted on it to run 200 ms later.
     */
    public final void setOrientation(int orientationMode, boolean isManual) {
        if (isManual) {
            this.seekMode = (orientationMode == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) ? 1 : 2;
        }
        this.orientationSetting.setValue(orientationMode);

        ImageView cover = (this.coverViewRef != null) ? (ImageView) this.coverViewRef.get() : null;
        if (cover != null) cover.postDelayed(new DeferredTask(5, this), 200L);
    }
}
