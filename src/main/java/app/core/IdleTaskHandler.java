/*
 * Runs one of three deferred jobs when the main message queue goes idle, chosen by type with the
 * payload cast to match. Type 0 takes the application and registers media receivers, audio and
 * video content observers on the app lifecycle, folder watching on Android 11 and later, and the
 * screenshot watcher. Type 1 takes the main activity, shows the start-up dialog, may add a
 * launcher shortcut and reports analytics. Any other type takes a badge manager and computes
 * whether to show a shortcut badge and in which time ranges. Every branch returns false, so the
 * handler is removed after one run.
 */
package app.core;

import android.content.ContentResolver;
import android.os.MessageQueue;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.gui.dialogs.StartUpDialogHelper;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.AudioContentObserve;
import com.tordevio.larkplayer.media.VideoContentObserve;

import java.util.ArrayList;

public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public final Object payload;
    public final int type;

    public IdleTaskHandler(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final boolean queueIdle() {
        switch (this.type) {
            case 0:
                LarkPlayerApplication app = (LarkPlayerApplication) this.payload;
                LarkPlayerApplication application = LarkPlayerApplication.instance;
                app.getClass();
                MediaReceiverRegistry.getInstance().registerReceivers();
                androidx.lifecycle.LifecycleRegistry lifecycle = AppLifecycleOwner.INSTANCE.lifecycleRegistry;
                ContentResolver contentResolver = app.getContentResolver();
                lifecycle.addObserver(new AudioContentObserve(contentResolver, null, MediaRepository.getInstance()));
                lifecycle.addObserver(new VideoContentObserve(contentResolver, null, MediaRepository.getInstance()));
                FileWatcherRegistry watcher = FileWatcherRegistry.INSTANCE;
                // Folder observation is launched only on Android 11 and later, and only while
                // watchingStarted is still false.
                if (SystemUtils.isAtLeastAndroid11() && !FileWatcherRegistry.watchingStarted) {
                    AppUtils4.launchCoroutine(CoreUtils.createDefaultScope(), null, 0, (scope, continuation) -> ObserveFoldersActionKt.observeFolders(10000L, watcher, (kotlin.coroutines.Continuation) continuation), 3);
                }
                MediaStoreWatcher mediaStoreWatcher = MediaStoreWatcherHolder.watcher;
                if (mediaStoreWatcher == null) {
                    Intrinsics.throwParameterIsNullNPE("<this>");
                    throw null;
                }
                // The listener is set before start(). The watcher starts right away only in the
                // foreground, and the app-state listener added next is given the same watcher.
                mediaStoreWatcher.listener = ScreenshotCallback.INSTANCE;
                if (!ActivityHelper.isInBackground()) {
                    mediaStoreWatcher.start();
                }
                ActivityHelper.addAppStateListener(new ScreenshotTrackingListener(mediaStoreWatcher));
                return false;
            case 1:
                MainActivity mainActivity = (MainActivity) this.payload;
                MainActivity current = MainActivity.instance;
                if (mainActivity == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                StartUpDialogHelper.showStartUpDialog(mainActivity);
                // The shortcut is added at most once, guarded by a preference, and only below
                // Oreo. The flag is marked before the shortcut is added.
                if (!((PrefsEditor) AppPrefs.getPrefs()).getBoolean("KEY_SHORTCUT_CREATED", false) && !SystemUtils.isAtLeastOreo()) {
                    AppPrefs.markShortcutCreated();
                    ShortcutHelper.addLauncherShortcut(mainActivity);
                }
                AnalyticsReporter.INSTANCE.reportNdauAds();
                return false;
            default:
                ShortcutBadgeManager2 manager = (ShortcutBadgeManager2) this.payload;
                if (manager == null) {
                    LazyHolder lazyHolder = ShortcutBadgeManager2.lazyInstance;
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // hasPendingRefresh makes this computation run at most once for each manager
                // instance.
                if (!manager.hasPendingRefresh) {
                    manager.hasPendingRefresh = true;
                    BadgeSettings badgeSettings = manager.getSettings();
                    OptionHideAction switchLambda = new OptionHideAction(3, manager);
                    badgeSettings.getClass();
                    long now = System.currentTimeMillis();
                    boolean show = false;
                    long lastShowTime = badgeSettings.getPreferences().getLong("key_shortcut_show_time", 0L);
                    ShortcutBadgeConfig config = (ShortcutBadgeConfig)
                            LazyFactory2.getConfig(ShortcutBadgeConfig.class, "shortcut_badger_config");
                    if (config == null) {
                        config = new ShortcutBadgeConfig();
                    }
                    config.prepare();
                    ArrayList ranges = new ArrayList<>();
                    if (config.isEnabled() && config.getMaxShowCount() > 0) {
                        // Inside the window, the badge shows now and one range runs from 0 to the
                        // window end.
                        if (config.isInShowWindow(now)) {
                            ranges.add(new BadgeSchedule(0L, config.endTime));
                            show = true;
                        } else if (config.isBeforeShowWindow(now)) {
                            ranges.add(new BadgeSchedule(config.startTime, config.endTime));
                            long previousStart = BadgeSettings.shiftByHours(config.startTime, -24);
                            long previousEnd = BadgeSettings.shiftByHours(config.endTime, -24);
                            if (previousEnd < config.startTime && now < previousEnd && previousStart <= lastShowTime && lastShowTime <= previousEnd) {
                                ranges.add(new BadgeSchedule(0L, previousEnd));
                            }
                        } else if (config.isAfterShowWindow(now)) {
                            long nextStart = BadgeSettings.shiftByHours(config.startTime, 24);
                            long nextEnd = BadgeSettings.shiftByHours(config.endTime, 24);
                            if (now < nextStart && now < nextEnd) {
                                ranges.add(new BadgeSchedule(nextStart, nextEnd));
                            }
                        }
                        // Already shown inside the current window
                        if (config.isInShowWindow(lastShowTime)) {
                            show = false;
                        }
                    }
                    // The callback always runs. The range list is empty when the config is
                    // disabled or its maximum show count is not positive.
                    switchLambda.invoke(show, ranges);
                }
                return false;
        }
    }
}
