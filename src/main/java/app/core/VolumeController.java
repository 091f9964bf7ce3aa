/*
 * Drives an overlay volume bar on a 0–100 percent scale, where 0–70 maps linearly onto the music
 * stream and 80, 90 and 100 are loudness-gain stages set through PlaybackManager2 once the stream
 * is at its maximum. onVolumeKey shows the bar and moves the percent one step with snapVolume. It
 * applies the step through updateProgress and setVolumePercent, posting numbered messages to a
 * main-looper handler. Stream maxima, the step scale and the last percent are static and shared by
 * all instances. The percent is saved to preferences as a 0–1 fraction and read back when the
 * class loads.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.VolumeVerticalBar;
import com.tordevio.larkplayer.receiver.VolumeChangedReceiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class VolumeController {
    public static final ControllerState DEFAULT_STATE = new ControllerState();
    public static final SynchronizedLazy lazyHelper;
    public static final ExecutorService singleThreadExecutor;
    /**
     * Each pair is a percent above 70 and the gain it sets: 80 gives 1000, 90 gives 3000 and 100
     * gives 6000. applyStage looks them up by percent and getCurrentPercent by gain.
     */
    public static final Pair2[] volumeSteps;
    /**
     * getMaxVolume fills both maxima together, and volatile makes a filled value visible across
     * threads.
     */
    public static volatile Integer reducedMaxVolume;
    public static VolumeChangedReceiver volumeReceiver;
    /**
     * Percent covered by one reduced volume step, 70 divided by the reduced maximum, e.g. 70/15 ≈
     * 4.67.
     */
    public static Float volumeScale;
    public static volatile Integer streamMaxVolume;
    public static int volumeLevel;
    public static boolean volumeFromStage;
    /**
     * Last applied percent. It is negative when nothing was saved, which makes getCurrentPercent
     * read the stream.
     */
    public static float volumePercent;
    public static float savedVolumeFraction;
    public static boolean receiverRegistered;
    public final AppCompatActivity activity;
    public final AudioManager audioManager;
    public final Handler handler;
    public LPLinearLayout volumeLayout;
    public VolumeVerticalBar volumeBar;
    public View volumeView;
    public boolean visibleFlag;
    public boolean lightTheme;
    public final WindowManager windowManager;
    public VolumeVerticalBar volumeBarAux;

    // 状态标志
    public volatile boolean adjusting;
    /**
     * Set by getCurrentPercent when its result is 70 or more, that is stream at maximum or a gain
     * stage.
     */
    public boolean aboveThreshold;

    public int lastKeyCode;
    public long gestureStartTime;
    public boolean firstMoveFlag;
    /**
     * Time of a key down, or -1 when none is pending.
     */
    public long keyDownTimestamp;
    public OneArgFunction pendingAction;

    static {
        lazyHelper = LazyFactory2.lazy(VolumeGainProvider.INSTANCE::invoke);
        volumeSteps = new Pair2[]{
                new Pair2(80f, 1000),
                new Pair2(90f, 3000),
                new Pair2(100f, 6000)
        };
        ExecutorService service = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(service, "newSingleThreadExecutor(...)");
        singleThreadExecutor = service;
        Context context = AppGlobals.appContext;
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
        // With no saved value the default -1 gives -100 for both volumeLevel and volumePercent; a
        // saved 0.35 gives 35.
        volumePercent = volumeLevel = (int) ((savedVolumeFraction = ((AppComponent2) (DaggerApplication) context.getApplicationContext().getSystemService("DaggerService")).getPrefsFactory()
                .get(context.getPackageName() + "_preferences").prefs.getFloat("key_volume_percent", -1.0f)) * 100f);
    }

    public VolumeController(AppCompatActivity activity) {
        if (activity == null) {
            Intrinsics.throwParameterIsNullNPE("activity");
            throw null;
        }
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        this.lightTheme = true;
        Object systemService = activity.getSystemService("audio");
        // With no AudioManager, getCurrentPercent returns 0, setVolumePercent does nothing,
        // getReducedMaxVolume falls back to 15 and onVolumeKey returns false.
        this.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        this.gestureStartTime = -1L;
        this.lastKeyCode = -1;
        this.firstMoveFlag = true;
        this.visibleFlag = true;
        this.keyDownTimestamp = -1L;

        // Built on the main looper, so posted messages are handled on the UI thread whatever
        // thread posts them.
        this.handler = new Handler(Looper.getMainLooper(), new DispatchCallback(1, this));
    }

    /**
     * Static bridge to snapVolume; sign true steps up.
     */
    public static final float adjustVolume(float percent, VolumeController controller, boolean sign) {
        return controller.snapVolume(percent, sign);
    }

    public static final void logKeyDownCost(VolumeController controller) {
        // Resetting to -1 makes each key down report at most once, and only presses taking 200 ms
        // or more are sent.
        if (controller.keyDownTimestamp >= 0L) {
            long currentTimeMillis = System.currentTimeMillis() - controller.keyDownTimestamp;
            controller.keyDownTimestamp = -1L;
            SystemUtils.isDebugLoggerEnabled();
            if (currentTimeMillis >= 200L) {
                AppUtils2.sendWatchEvent("watch", "volume", "onKeyDownCostTime", "onKeyDown", currentTimeMillis);
            }
        }
    }

    public static int progressFromPercent(float percent, VolumeVerticalBar bar, boolean reducedScale) {
        // With reducedScale the full bar height counts, otherwise 70% of it. A 500 px bar gives
        // 350 px, so 35 maps to a tenth of the maximum value. Before layout the height is 0, and
        // 176 dp times the same scale is used instead.
        float scale = reducedScale ? 1.0f : 0.7f;
        int barHeight = (int) (bar.getHeight() * scale);
        if (barHeight == 0) {
            barHeight = AppUtils2.dpToPx(LarkPlayerApplication.instance, 176 * scale);
        }
        return (int) ((percent / barHeight) * bar.getMaxValue());
    }

    public static final int delayForStage(int currentStage) {
        // Maps a gain to a delay: 1000 gives 150, 3000 gives 200, 6000 gives 300. Any other value,
        // such as 0, is returned unchanged.
        switch (currentStage) {
            case 1000:
                return 150;
            case 3000:
                return 200;
            case 6000:
                return 300;
            default:
                return currentStage;
        }
    }

    /**
     * fullRange returns the raw stream maximum, otherwise the reduced one. The first call of
     * either kind computes and caches both, plus volumeScale.
     */
    public static int getMaxVolume(AudioManager audioManager, boolean fullRange) {
        if (fullRange) {
            Integer integer = streamMaxVolume;
            if (integer != null) {
                return integer;
            } else {
                int rawMax = audioManager.getStreamMaxVolume(3);
                int reduced = rawMax;
                // Divides by 10 until the value is at most 70, so 15 stays 15 and 150 becomes 15.
                while (reduced > 70f) {
                    reduced /= 10;
                }
                reducedMaxVolume = reduced;
                streamMaxVolume = rawMax;
                volumeScale = 70f / reduced;
                return rawMax;
            }
        } else {
            Integer integer = reducedMaxVolume;
            if (integer != null) {
                return integer;
            } else {
                int rawMax = audioManager.getStreamMaxVolume(3);
                int scaled = rawMax;
                while (scaled > 70f) {
                    scaled /= 10;
                }
                reducedMaxVolume = scaled;
                streamMaxVolume = rawMax;
                volumeScale = 70f / scaled;
                return scaled;
            }
        }
    }

    public static void reportVolumeClick(boolean fromMenu) {
        // operation_source is button for key presses and touch otherwise. arg3 and arg4 carry the
        // raw and reduced maxima, or 0 before they are cached.
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "MediaPlay";
        event.setAction("volume_click");
        event.setProperty(fromMenu ? "button" : "touch", "operation_source");
        Integer streamMax = streamMaxVolume;
        event.setProperty(streamMax != null ? streamMax.intValue() : 0, "arg3");
        Integer reduced = reducedMaxVolume;
        event.setProperty(reduced != null ? reduced.intValue() : 0, "arg4");
        event.report();
        SystemUtils.isDebugLoggerEnabled();
    }

    public final void hideVolumeBar() {
        VolumeVerticalBar bar = this.volumeBar;
        if (bar != null) {
            int progress = bar.getProgress();
            Context appContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");
            ServiceProvider2.submitTask(progress, appContext);
        }

        View view = this.volumeView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }

        try {
            // The view is removed only while it is attached, either with a parent or a window
            // token. Clearing adjusting makes the next getCurrentPercent read the stream again.
            // Any failure during removal is passed to Intrinsics.createFailure rather than thrown.
            if (volumeView != null && volumeView.getParent() != null || volumeView != null && volumeView.getWindowToken() != null) {
                adjusting = false;
                if (windowManager != null) {
                    windowManager.removeViewImmediate(volumeView);
                }
            }
        } catch (Throwable th) {
            Intrinsics.createFailure(th);
        }
    }

    public final void sendHideMessage() {
        boolean alreadyTagged;
        // A Boolean TRUE tag on volumeBarAux marks message 1 as already posted, so repeated calls
        // post it once while the tag stays TRUE. With no aux bar nothing is tagged and every call
        // posts again.
        View view = volumeBarAux;
        Object tag = view != null ? view.getTag() : null;
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
            alreadyTagged = true;
        } else {
            alreadyTagged = false;
        }
        if (!alreadyTagged) {
            // Integer.MIN_VALUE as obj sets this apart from the 0 or 1 direction that onVolumeKey
            // sends with code 1.
            Message message = handler.obtainMessage(1, Integer.MIN_VALUE);
            Intrinsics.checkNotNullExpressionValue(message, "obtainMessage(...)");
            handler.sendMessage(message);
            adjusting = true;
            View view1 = volumeBarAux;
            if (view1 != null) {
                view1.setTag(true);
            }
        }
    }

    public final void setVolumePercent(float percent) {
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            int streamMax = getMaxVolume(audioManager, true);
            int currentVolume = audioManager.getStreamVolume(3);
            // At or below 70 the stream is set linearly: 35 with a raw maximum of 150 gives 75.
            if (percent <= 70f) {
                setStreamVolumeSafe(currentVolume, (int) ((percent / 70f) * streamMax));
            } else {
                // Above 70 the stream is forced to maximum first, and that call clears any gain,
                // so applyStage sees 0 and sets the new stage. If the stream was already at
                // maximum, applyStage compares against the current gain.
                if (currentVolume != streamMax) {
                    setStreamVolumeSafe(currentVolume, streamMax);
                }
                applyStage(percent, PlaybackManager2.getLoudnessGain());
            }
            volumePercent = percent;
            savedVolumeFraction = percent / 100.0f;
            Context context = this.activity;
            if (context == null) {
                Intrinsics.throwParameterIsNullNPE("context");
                throw null;
            }
            AppComponent2 appComponent2 = (AppComponent2) (DaggerApplication) context.getApplicationContext().getSystemService("DaggerService");
            String str = context.getPackageName() + "_preferences";
            PrefsEditor prefsEditor = appComponent2.getPrefsFactory().get(str);
            // Stored as a fraction so the static initializer rebuilds the percent by multiplying
            // by 100.
            prefsEditor.putFloat("key_volume_percent", savedVolumeFraction);
            prefsEditor.apply();
        }
    }

    public final int getReducedMaxVolume() {
        Integer integer = reducedMaxVolume;
        if (integer == null) {
            AudioManager audioManager = this.audioManager;
            if (audioManager != null) {
                integer = getMaxVolume(audioManager, false);
            } else {
                integer = null;
            }
            if (integer == null) {
                return 15;
            }
        }
        return integer.intValue();
    }

    public final float snapVolume(float percent, boolean up) {
        if (up) {
            // Below 70 the percent is rounded to the nearest step, moved one step up and capped at
            // 70. With a scale of 70/15, 32.67 rounds to step 7 and becomes 8 × 4.67 ≈ 37.33.
            if (percent < 70f) {
                float scale = getVolumeScale();
                return kotlin.ranges.RangesKt.coerceAtMost(scale * ((int) Math.round((double) percent / scale) + 1), 70f);
            }
            // From 70 to below 80 the first stage is reached and the pending action runs. Reaching
            // 90 vibrates, and anything from 90 goes to 100.
            if (percent < 80f) {
                invokePendingAction(true, false);
                return 80f;
            }
            if (percent < 90f) {
                SystemUtils.vibrateDevice(activity, 0L, 3);
                return 90f;
            }
            return 100f;
        }
        // Going down mirrors this: one step lower but not below 0 up to 70, then 80 goes to 70, 90
        // to 80 and higher to 90.
        if (percent <= 70f) {
            float scale = getVolumeScale();
            float snapped = scale * ((int) Math.round((double) percent / scale) - 1);
            if (snapped < 0.0f) {
                snapped = 0.0f;
            }
            return snapped;
        }
        if (percent <= 80f) {
            return 70f;
        }
        if (percent <= 90f) {
            return 80f;
        }
        return 90f;
    }

    public final void showVolumeBar() {
        // A finishing activity skips setup and attaching, but the visibility and message-2 steps
        // at the end still run.
        if (activity.isFinishing() || activity.isDestroyed()) {
            SystemUtils.reportCaughtException(new RuntimeException("init volume view fail, activity is finish"));
        } else {
            if (this.volumeView == null) {
                View v = View.inflate(activity, R.layout.layout_volume_bar, null);
                this.volumeView = v;
                this.volumeLayout = v != null ? (LPLinearLayout) v.findViewById(R.id.vb_layout) : null;
                VolumeVerticalBar bar = null;
                View view1 = this.volumeView;
                if (view1 != null) {
                    bar = (VolumeVerticalBar) view1.findViewById(R.id.vb_volume);
                }
                this.volumeBar = bar;
                if (bar != null) {
                    getReducedMaxVolume();
                    bar.stepSize = getVolumeScale();
                }
            }

            // This call also sets adjusting, so later reads return volumePercent until
            // hideVolumeBar clears it.
            float currentVolume = getCurrentPercent(volumePercent);
            VolumeVerticalBar bar = this.volumeBar;
            float currentProgress = 0.0f;
            if (bar != null) {
                currentProgress = bar.getProgress();
            }
            // The bar moves only when it and the volume sit on opposite sides of 70, e.g. volume
            // at the 90 stage while the bar shows 40. On one side the bar keeps its own value.
            if (currentVolume > 70f && currentProgress <= 70f || currentVolume <= 70f && currentProgress > 70f) {
                VolumeVerticalBar bar2 = this.volumeBar;
                if (bar2 != null) {
                    bar2.setProgress(currentVolume);
                }
            }

            // The light theme gets a 20% black background and an 8 dp end margin; otherwise it
            // gets a transparent one with no margin.
            int color = ContextCompat.getColor(activity, lightTheme ? com.bratevia.base.R.color.day_black_opacity_20
                    : video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.color.transparent);
            float dp = lightTheme ? 8.0f : 0.0f;
            int pxDiff = AppUtils2.dpToPx(activity, dp);
            LPLinearLayout layout = this.volumeLayout;
            if (layout != null) {
                layout.setRVBackgroundColor(color);
            }

            // Attach the bar to the window only when it is not attached yet
            if (!(volumeView != null && volumeView.getParent() != null || volumeView != null && volumeView.getWindowToken() != null)) {
                // Added as its own window through the activity's WindowManager, so hideVolumeBar
                // removes it from that same manager.
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.flags = 16777480;
                layoutParams.format = -3;
                layoutParams.width = -2;
                layoutParams.height = -1;
                layoutParams.gravity = 8388629;
                this.windowManager.addView(this.volumeView, layoutParams);

                ViewGroup.LayoutParams viewLayoutParams = volumeLayout != null ? volumeLayout.getLayoutParams() : null;
                ViewGroup.MarginLayoutParams marginParams = viewLayoutParams instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) viewLayoutParams : null;
                if (marginParams != null) {
                    marginParams.setMarginEnd(pxDiff);
                }
                if (marginParams != null && volumeLayout != null) {
                    volumeLayout.setLayoutParams(marginParams);
                }

                // On each attach the bar gets the current volume and fresh track listeners, with
                // vibration off.
                VolumeVerticalBar volBar = this.volumeBar;
                if (volBar != null) {
                    volBar.setNeedVibrate(false);
                    volBar.setProgress(currentVolume);
                    volBar.setOnTrackChangeListener(new DelayedRefreshTask(this, 0), new OptionHideAction(4, this), new DelayedRefreshTask(this, 1));
                }
            }
        }

        View view = this.volumeView;
        if (view != null) {
            view.setVisibility(visibleFlag ? View.VISIBLE : View.INVISIBLE);
        }
        // Cancelling message 2 here, then re-sending it 2 s later in onVolumeKey, restarts that
        // delay on every key press.
        this.handler.removeMessages(2);
    }

    /**
     * Moves the attached bar to the current volume.
     */
    public final void refreshProgress() {
        VolumeVerticalBar bar = this.volumeBar;
        if (bar != null) {
            // While adjusting, getCurrentPercent returns volumePercent unchanged, so the bar goes
            // to the cached percent rather than a fresh stream read.
            bar.setProgress(getCurrentPercent(volumePercent));
        }
    }

    public final void updateProgress(float percent, boolean fromButton) {
        // Both bars are set before the volume is applied. Exactly 70 also runs the pending action
        // in its rebuilt form.
        VolumeVerticalBar baseBar = this.volumeBar;
        if (baseBar != null) {
            baseBar.setProgress(percent);
        }
        VolumeVerticalBar stepBar = this.volumeBarAux;
        if (stepBar != null) {
            stepBar.setProgress(percent);
        }
        setVolumePercent(percent);

        if (percent == 70f) {
            invokePendingAction(true, fromButton);
        }
    }

    public final void setStreamVolumeSafe(int currentVolume, int maxVolume) {
        // setStreamVolume is skipped when the level is unchanged and uses no UI flags otherwise.
        // Failures go to Intrinsics.createFailure. Any positive gain is dropped to 0 either way,
        // so a stream change leaves no stage active.
        if (currentVolume != maxVolume) {
            try {
                AudioManager audioManager = this.audioManager;
                if (audioManager != null) {
                    audioManager.setStreamVolume(3, maxVolume, 0);
                }
            } catch (Throwable th) {
                Intrinsics.createFailure(th);
            }
        }
        if (PlaybackManager2.getLoudnessGain() > 0) {
            VolumeController.volumeFromStage = false;
            PlaybackManager2.setLoudnessGain(0);
        }
    }

    public final float getCurrentPercent(float defaultPercent) {
        AudioManager audioManager = this.audioManager;
        if (audioManager == null) {
            return 0.0f;
        }
        int streamMax = getMaxVolume(audioManager, true);
        int reduced = getMaxVolume(this.audioManager, false);
        // ratio turns raw steps into reduced ones. A raw maximum of 150 over 15 gives 10, so a
        // stream volume of 75 reads as step 7, about 32.67 percent.
        int ratio = streamMax / reduced;
        // The stream is read only when not adjusting or when a negative percent is passed;
        // otherwise the given percent is returned unchanged.
        if (!this.adjusting || defaultPercent < 0.0f) {
            this.adjusting = true;
            int currentStage = PlaybackManager2.getLoudnessGain();
            int currentVolume = this.audioManager.getStreamVolume(3) / ratio;
            // At the reduced maximum with a gain active, the percent comes from the stage with
            // that gain, or 70 if no stage matches.
            if (currentVolume == reduced && currentStage > 0) {
                Pair2 match = null;
                int i = 0;
                Pair2[] stages = VolumeController.volumeSteps;
                int length = stages.length;
                while (i < length) {
                    Pair2 stage = stages[i];
                    if (((Number) stage.second).intValue() == currentStage) {
                        match = stage;
                        break;
                    }
                    i++;
                }

                if (match != null) {
                    defaultPercent = ((Number) match.first).floatValue();
                } else {
                    defaultPercent = 70.0f;
                }
            } else {
                Float scaleOpt = volumeScale;
                float scale = scaleOpt != null ? scaleOpt.floatValue() : 70.0f / reduced;
                defaultPercent = currentVolume * scale;
            }
        }
        this.aboveThreshold = defaultPercent >= 70.0f;
        return defaultPercent;
    }

    public final float getVolumeScale() {
        float scale;
        Float scaleOpt = volumeScale;
        if (scaleOpt != null) {
            scale = scaleOpt.floatValue();
        } else {
            // Computed once and cached in the static field, e.g. 70/15 ≈ 4.67 percent per step.
            scale = 70f / getReducedMaxVolume();
            volumeScale = scale;
        }
        return scale;
    }

    public final void applyStage(float percent, int currentInt) {
        Pair2[] stages = volumeSteps;
        Pair2 match = null;
        int i = 0;
        int length = stages.length;
        while (i < length) {
            Pair2 stage = stages[i];
            // Only the exact percents 80, 90 and 100 match; any other value, such as 85, selects
            // gain 0.
            if (((Number) stage.first).floatValue() == percent) {
                match = stage;
                break;
            }
            i++;
        }

        int stageInt = match != null ? ((Number) match.second).intValue() : 0;
        if (currentInt != stageInt) {
            Pair2[] stagesArr = volumeSteps;
            // Vibrates only when moving onto the last stage, the 6000 gain.
            if (stageInt == ((Number) stagesArr[stagesArr.length - 1].second).intValue()) {
                SystemUtils.vibrateDevice(this.activity, 0L, 3);
            }
            volumeFromStage = true;
            PlaybackManager2.setLoudnessGain(stageInt);
        }
    }

    public final void invokePendingAction(boolean expand, boolean fromButton) {
        // With expand true the action is rebuilt on every call; with expand false the previous
        // action, if any, runs.
        if (expand) {
            pendingAction = new DispatchLambda3(25, this);
        }
        OneArgFunction action = pendingAction;
        if (action != null) {
            action.invoke(fromButton);
        }
    }

    public final boolean onVolumeKey(int keyCode, boolean increase) {
        // Returns false when there is no AudioManager or the activity is not alive, so no message
        // is posted and no bar is shown.
        if (audioManager == null) return false;
        if (!AppVersions.isActivityAlive(this.activity)) return false;

        handler.removeMessages(3);
        // Message 3 carries the direction in arg1 and keyCode as obj. It is delayed by 1 s, or
        // sent at once when keyCode is 0.
        handler.sendMessageDelayed(handler.obtainMessage(3, increase ? 1 : 0, keyCode), keyCode == 0 ? 0L : 1000L);
        showVolumeBar();

        handler.sendMessageDelayed(handler.obtainMessage(2), 2000L);

        if (adjusting) {
            float currentVolume;
            // The step starts from the aux bar's progress if the aux bar exists, else the main
            // bar's, else 0.
            VolumeVerticalBar target = volumeBarAux;
            if (target == null) {
                target = volumeBar;
            }
            if (target != null) {
                currentVolume = target.getProgress();
            } else {
                currentVolume = 0.0f;
            }
            float newVolume = snapVolume(currentVolume, increase);
            updateProgress(newVolume, false);

            // The delayed message 3 is replaced by one sent at once with the new percent, and arg1
            // still gives the direction.
            handler.removeMessages(3);
            Message msg = handler.obtainMessage(3, Float.valueOf(newVolume));
            msg.arg1 = increase ? 1 : 0;
            handler.sendMessage(msg);
        } else {
            // Without adjusting, the step is left to the handler through message 1, with the
            // direction as obj.
            handler.removeMessages(1);
            Message msg = handler.obtainMessage(1, Integer.valueOf(increase ? 1 : 0));
            Intrinsics.checkNotNullExpressionValue(msg, "obtainMessage(...)");
            handler.sendMessage(msg);
        }

        reportVolumeClick(true);
        return true;
    }

    public final boolean shouldIgnoreKey(int keyCode, long baseDelay, boolean boostMode) {
        if (gestureStartTime < 0L) {
            gestureStartTime = System.currentTimeMillis();
        }

        // The first move is accepted at once if its magnitude exceeds 2, or 20 in boost mode.
        int threshold = boostMode ? 20 : 2;
        boolean isLargerThanThreshold = Math.abs(keyCode) > threshold;

        if (firstMoveFlag && isLargerThanThreshold) {
            firstMoveFlag = false;
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }

        // Otherwise keys are ignored until baseDelay ms in boost mode, or 50 ms without it, have
        // passed since the gesture started. A move of 1 arriving 30 ms after the start is ignored.
        long finalDelay = boostMode ? baseDelay : 50L;
        if (System.currentTimeMillis() - gestureStartTime < finalDelay) {
            return true;
        }
        SystemUtils.isDebugLoggerEnabled();
        return false;
    }
}
