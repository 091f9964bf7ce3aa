package app.core;

import androidx.lifecycle.Lifecycle;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieDrawableAccess;
import com.airbnb.lottie.model.layer.CompositionLayer;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.larkplayer.module.base.widget.VerticalSeekBar;
import com.tordevio.larkplayer.module.base.widget.scrollbar.RecyclerViewScrollBar;
import com.tordevio.larkplayer.module.video.player.BaseVideoPlayerFragment;
import com.tordevio.larkplayer.module.video.player.VideoGestureLayout;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;
import com.tordevio.larkvideo.feature.migrate.MigrateGuideDialog;
import com.tordevio.larkvideo.feature.subtitle.db.SubtitleDatabase;
import com.alvatix.exoplayer.impl.VideoPlayInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONArray;

/**
 * Runs one of many small actions chosen by id. The target's runtime type must match the branch for
 * that id, or the cast throws ClassCastException. Any id without its own case runs the default
 * branch, including 2.
 */
public final class ActionRunnable2 implements Runnable {
    public final int id;
    public final Object target;

    public ActionRunnable2(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    /**
     * Checking flushed and flushing both happen under task.lock, so a concurrent run cannot flush
     * twice. A failing flush is reported, not rethrown, so the thread running this keeps going.
     */
    private final void flushIfNeeded() {
        FlushTask task = (FlushTask) this.target;
        synchronized (task.lock) {
            try {
                if (!task.flushed) {
                    task.flush();
                }
            } catch (Exception e) {
                SystemUtils.reportCaughtException(e);
            }
        }
    }

    // Delivers the stored value to every listener, or the error when there is no value.
    private final void dispatchResult() {
        ResultDispatcher resultDispatcher = (ResultDispatcher) this.target;
        Result2 result2 = resultDispatcher.result;
        if (result2 != null) {
            Object obj = result2.value;
            if (obj != null) {
                synchronized (resultDispatcher) {
                    // Iterating a copy lets a listener add or remove listeners inside onResult
                    // without a ConcurrentModificationException.
                    Iterator it = new ArrayList<>(resultDispatcher.listeners).iterator();
                    while (it.hasNext()) {
                        ((ResultListener) it.next()).onResult(obj);
                    }
                }
                return;
            }
            // Reached whenever the value is null. A null result skips both the listeners and the
            // error path.
            resultDispatcher.dispatchError(result2.error);
        }
    }

    @Override
    public final void run() {
        // i is the child index for case 16, badgeCleared is used by case 19, and context by case
        // 7.
        int i = 0;
        boolean badgeCleared = true;
        Context context = null;
        switch (this.id) {
            case 0:
                ((ComponentActivity) this.target).invalidateMenu();
                break;
            case 1:
                TaskLauncher.launch((TaskLauncher) this.target);
                break;
            case 3:
                AppLifecycleOwner lifecycleOwner = (AppLifecycleOwner) this.target;
                // A null target always ends in an exception. If the check call returns, throw null
                // raises a NullPointerException. The same pattern guards later cases.
                if (lifecycleOwner == null) {
                    AppLifecycleOwner instance = AppLifecycleOwner.INSTANCE;
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                // ON_PAUSE is sent only when nothing is resumed. ON_STOP is sent only after a
                // pause was sent and nothing is started, so stop never goes out ahead of pause.
                if (lifecycleOwner.resumedCount == 0) {
                    lifecycleOwner.pendingPause = true;
                    lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.startedCount == 0 && lifecycleOwner.pendingPause) {
                    lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.stopSent = true;
                }
                break;
            case 4:
                LottieDrawable callback = (LottieDrawable) this.target;
                Semaphore semaphore = LottieDrawableAccess.getSetProgressDrawLock(callback);
                CompositionLayer dispatcher = LottieDrawableAccess.getCompositionLayer(callback);
                if (dispatcher != null) {
                    try {
                        // The dispatch runs while holding a semaphore permit. An interrupt while
                        // waiting abandons this dispatch.
                        semaphore.acquire();
                    } catch (InterruptedException e) {
                        break;
                    }
                    try {
                        dispatcher.setProgress(LottieDrawableAccess.getAnimator(callback).getAnimatedValueAbsolute());
                        if (LottieDrawableAccess.invalidateSelfOnMainThread() && LottieDrawableAccess.isDirty(callback)) {
                            // The main-thread handler and its task are created once on first use
                            // and reused for later posts.
                            if (LottieDrawableAccess.getMainThreadHandler(callback) == null) {
                                LottieDrawableAccess.setMainThreadHandler(callback, new Handler(Looper.getMainLooper()));
                                LottieDrawableAccess.setInvalidateSelfRunnable(callback, new TaskRunner2(15, callback));
                            }
                            LottieDrawableAccess.getMainThreadHandler(callback).post(LottieDrawableAccess.getInvalidateSelfRunnable(callback));
                        }
                    } finally {
                        semaphore.release();
                    }
                }
                break;
            case 5:
                dispatchResult();
                break;
            case 6:
                MediaStoreWatcher watcher = (MediaStoreWatcher) this.target;
                if (watcher == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                String str = watcher.lastPath;
                // A null or empty path, or a missing listener, does nothing.
                if (str != null && str.length() != 0) {
                    OneArgFunction oneArgFunction = watcher.listener;
                    if (oneArgFunction != null) {
                        oneArgFunction.invoke(str);
                    }
                }
                break;
            case 7:
                KeyProvider contextHolder = (KeyProvider) this.target;
                if (contextHolder != null) {
                    Context context2 = ((ContextKey) contextHolder).context;
                    MultiPlaybackServiceConnector connector = PlaybackManager2.connector;
                    if (context2 != null) {
                        context = context2.getApplicationContext();
                    }
                    // The connector is attached with the application context. Without a context
                    // the case does nothing.
                    if (context != null) {
                        PlaybackManager2.connector.attachContext(context.getApplicationContext(), new DefaultConnectionCallback(), false);
                        break;
                    }
                }
                break;
            case 8:
                PlayerListener3 listener = (PlayerListener3) this.target;
                if (listener == null) {
                    boolean initialized = PlaybackModeState.initialized;
                    RuntimeChecks.checkNotNullParameter("$listener");
                    throw null;
                }
                PlaybackModeState.listeners.add(listener);
                break;
            case 9:
                flushIfNeeded();
                break;
            case 10:
                PlayerManager playerManager = (PlayerManager) this.target;
                if (playerManager == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                playerManager.playerHolder.getPlayer();
                break;
            case 11:
                PlaybackWatchDog watchDog = (PlaybackWatchDog) this.target;
                SynchronizedLazy synchronizedLazy = PlaybackWatchDog.prefsLazy;
                // Records are stored as a JSON array string. The default "" means nothing stored,
                // and parsing is then skipped.
                String prevSession = ((SharedPreferences) synchronizedLazy.getValue()).getString("key_watch_dog_record_map", "");
                TypedDelegate map = new TypedDelegate(15);
                if (!TextUtils.isEmpty(prevSession)) {
                    // Any parse failure is swallowed. Entries parsed before the failing element
                    // stay in the map.
                    try {
                        JSONArray array = new JSONArray(prevSession);
                        ((LinkedHashMap) map.target).clear();
                        for (int i2 = 0; i2 < array.length(); i2++) {
                            TaskState session = new TaskState(array.getJSONObject(i2));
                            ((LinkedHashMap) map.target).put(session.startTime, session);
                        }
                    } catch (Exception e2) {
                        e2.getMessage();
                    }
                }
                Iterator it = ((LinkedHashMap) map.target).values().iterator();
                ArrayList arrayList = new ArrayList();
                while (it.hasNext()) {
                    TaskState session2 = (TaskState) it.next();
                    // A session counts as interrupted when it is active and not paused, or when
                    // its status is 4.
                    if ((session2.active && !session2.interrupted) || session2.status == 4) {
                        PlaybackWatchDog.reportInterrupt(session2);
                        arrayList.add(session2.startTime);
                    }
                }
                // Keys are removed from the watchdog's own recordStore, not from the map parsed
                // above. The store is persisted once, and nothing is written when no session
                // qualified.
                if (arrayList.size() > 0) {
                    for (String key : (ArrayList<String>) arrayList) {
                        TypedDelegate typedDelegate = watchDog.recordStore;
                        if (key != null) {
                            ((LinkedHashMap) typedDelegate.target).remove(key);
                        }
                    }
                    watchDog.persistRecords();
                    break;
                }
                break;
            case 12:
                if (((SensorConfigLoader) this.target) == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                // A config failure is reported and never thrown.
                try {
                    HashUtils.saveConfig(LazyFactory2.getConfig(AppVersionUtils.class, "sensor_sample_config"));
                } catch (Exception e3) {
                    SystemUtils.reportCaughtException(e3);
                }
                break;
            case 13:
                VideoPlayInfo videoPlayInfo = (VideoPlayInfo) this.target;
                SynchronizedLazy synchronizedLazy2 = MediaWrapperUtils.preferencesLazy;
                if (videoPlayInfo == null) {
                    RuntimeChecks.checkNotNullParameter("$videoPlayInfo");
                    throw null;
                }
                MediaWrapper mediaWrapper2 = MediaWrapperUtils.toMediaWrapper(videoPlayInfo, false);
                // Only status 1 is reset to 0. Only the "safe_box_status" column is written.
                if (mediaWrapper2.playErrorStatus == 1) {
                    mediaWrapper2.setPlayErrorStatus(0);
                    PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                    PlaylistManager.updateMediaFields(mediaWrapper2, new String[]{"safe_box_status"});
                    break;
                }
                break;
            case 14:
                MediaWrapper mediaWrapper3 = (MediaWrapper) this.target;
                PlaylistManager playlistManager2 = PlaylistManager.INSTANCE;
                MediaDatabase mediaDatabase = MediaDatabase.getInstance();
                // Locking the database instance serializes this write with other code that locks
                // it.
                synchronized (mediaDatabase) {
                    if (mediaWrapper3 != null) {
                        // Locale.US keeps the digits ASCII on any device locale. "SS" is
                        // milliseconds with a two-digit minimum, so 7 ms prints "07" and 123 ms
                        // prints "123". The field is not fixed width.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss::SS", Locale.US);
                        Date date = new Date();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_id", mediaWrapper3.getOrLoadUri().toString());
                        contentValues.put("last_modified", simpleDateFormat.format(date));
                        SQLiteDatabase writableDb = mediaDatabase.getWritableDb();
                        if (writableDb != null) {
                            // replace is INSERT OR REPLACE, so a row that conflicts on a unique
                            // column is overwritten rather than duplicated. A null writable
                            // database writes nothing.
                            writableDb.replace("history_table", null, contentValues);
                        }
                    }
                }
                break;
            case 15:
                PlaybackManager2.enqueueAll((List) this.target);
                break;
            case 16:
                ReporterRecyclerView recyclerView = (ReporterRecyclerView) this.target;
                if (recyclerView == null) {
                    int defaultValue = ReporterRecyclerView.DEFAULT_VALUE;
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                Fragment fragment = recyclerView.fragment;
                // Reports only when there is no fragment or the fragment is user-visible.
                if (fragment == null || fragment.getUserVisibleHint()) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int childCount = layoutManager != null ? layoutManager.getChildCount() : 0;
                    while (i < childCount) {
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                        // Position -1 is RecyclerView.NO_POSITION. Such holders are skipped.
                        if (holder == null || holder.getAdapterPosition() == -1) {
                            holder = null;
                        }
                        if (holder != null && (holder instanceof Exposable)) {
                            Exposable exposable = (Exposable) holder;
                            // Only reportable items visible at or above visibilityThreshold are
                            // reported. A fresh event is built for each item.
                            if (exposable.isReportable() && MediaUtils.getVisibleRatio(holder.itemView) >= recyclerView.threshold) {
                                exposable.report(((AnalyticsEvent) recyclerView.reportProperties).build());
                            }
                        }
                        i++;
                    }
                    break;
                }
                break;
            case 17:
                VerticalSeekBar seekBar = (VerticalSeekBar) this.target;
                if (seekBar == null) {
                    int zeroValue = VerticalSeekBar.ZERO_VALUE;
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                kotlin.jvm.functions.Function1 oneArgFunction2 = seekBar.releaseProgressListener;
                if (oneArgFunction2 != null) {
                    // The listener receives the fraction current at release time.
                    oneArgFunction2.invoke(seekBar.progressFraction);
                    break;
                }
                break;
            case 18:
                RecyclerViewScrollBar scrollBar = (RecyclerViewScrollBar) this.target;
                int scrollBarDefault = RecyclerViewScrollBar.DEFAULT_VALUE;
                if (scrollBar == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                scrollBar.hide();
                break;
            case 19:
                ShortcutBadgeManager2 badgeManager = (ShortcutBadgeManager2) this.target;
                LazyHolder lazyHolder = ShortcutBadgeManager2.lazyInstance;
                if (badgeManager == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                LarkPlayerApplication larkPlayerApplication = LarkPlayerApplication.instance;
                try {
                    // Lets the checked exception be caught although the call does not declare it.
                    if (false) {
                        throw (ShortcutBadgeException) null;
                    }
                    ShortcutBadger.applyCountOrThrow(larkPlayerApplication, 0);
                } catch (ShortcutBadgeException e4) {
                    // Any failure to clear marks the result as not cleared. The preferences below
                    // are reset anyway.
                    Log.isLoggable("ShortcutBadger", 3);
                    badgeCleared = false;
                }
                // The outcome is tracked only when the badge was flagged as shown.
                if (badgeManager.getSettings().getPreferences().getBoolean("key_show_badger", false)) {
                    ShortcutBadgeManager2.reportBadgeResult(false, badgeManager.getSettings().getBadgeCount() > 0, badgeCleared);
                }
                // The count and shown flag are reset even if clearing the badge failed.
                BadgeSettings settings = badgeManager.getSettings();
                settings.notifyTime = System.currentTimeMillis();
                settings.count = 0;
                settings.getPreferences().edit().remove("key_notify_badger_count").putBoolean("key_show_badger", false).apply();
                break;
            case 20:
                BaseVideoPlayerFragment playerFragment = (BaseVideoPlayerFragment) this.target;
                if (playerFragment == null) {
                    ServiceProvider2 serviceProvider2 = BaseVideoPlayerFragment.playerConfig;
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                // Playback is stopped once. Clearing the flag makes a repeated run do nothing.
                if (playerFragment.stoppedInBackground) {
                    PlaybackManager2.stopPlayback();
                    playerFragment.stoppedInBackground = false;
                    break;
                }
                break;
            case 21:
                AppCompatActivity activity = (AppCompatActivity) this.target;
                ServiceProvider2 serviceProvider22 = BaseVideoPlayerFragment.playerConfig;
                if (activity == null) {
                    RuntimeChecks.checkNotNullParameter("$ctx");
                    throw null;
                }
                Calendar calendar = MigrateGuideDialog.Companion.getLastShownDate();
                ViewFinder2.reportPage(activity, "video_detail");
                break;
            case 22:
                ViewGestureHandler gestureHandler = (ViewGestureHandler) this.target;
                if (gestureHandler == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                GestureCallbacks viewTapListener = gestureHandler.listener;
                if (viewTapListener != null) {
                    NoArgFunction noArgFunction = viewTapListener.singleTapListener;
                    if (noArgFunction != null) {
                        noArgFunction.invoke();
                        break;
                    }
                }
                break;
            case 23:
                VideoGestureLayout gestureLayout = (VideoGestureLayout) this.target;
                int defaultMode = VideoGestureLayout.DEFAULT_MODE;
                if (gestureLayout == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                // Lock mode 1 is applied only while playing, and only when the controller and view
                // model exist.
                if (PlaybackManager2.isPlaying()) {
                    GestureSeekController gestureSeekController = gestureLayout.gestureBridge;
                    if (gestureSeekController != null) {
                        VideoPlayerViewModel videoPlayerViewModel = gestureSeekController.viewModel;
                        if (videoPlayerViewModel != null) {
                            videoPlayerViewModel.setLockMode(1);
                            break;
                        }
                    }
                }
                break;
            case 24:
                VideoPlayerActivity contentView = (VideoPlayerActivity) this.target;
                ServiceProvider2 serviceProvider23 = VideoPlayerActivity.sizeHelper;
                if (contentView == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                Checks.makeTranslucent(contentView);
                break;
            case 25:
                VideoPlayerViewModel videoPlayerViewModel2 = (VideoPlayerViewModel) this.target;
                if (videoPlayerViewModel2 == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                ControlCallback fragmentRef = videoPlayerViewModel2.callback;
                if (fragmentRef != null) {
                    // callback must be a BaseVideoPlayerFragment. A null panel manager
                    // throws.
                    OptionPanelController playlistPanelController = ((BaseVideoPlayerFragment) fragmentRef).videoSubContentPanelManager;
                    if (playlistPanelController != null) {
                        playlistPanelController.applyPendingUpdates();
                        break;
                    } else {
                        RuntimeChecks.throwUninitializedPropertyAccessException("videoSubContentPanelManager");
                        throw null;
                    }
                }
                break;
            case 26:
                LongPressTouchListener touchListener = (LongPressTouchListener) this.target;
                if (touchListener == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                // The pending click is cleared and the long press recorded before the callback
                // runs.
                touchListener.isClickPending = false;
                touchListener.isLongPressed = true;
                EmptyMarker7 longPressCallback = touchListener.actionListener;
                if (longPressCallback != null) {
                    IndexedSource indexedSource = (IndexedSource) longPressCallback;
                    int index = indexedSource.index;
                    DelayedTaskScheduler delayedTaskScheduler = indexedSource.source;
                    // Index 0 schedules 1 with false; every other index schedules 1 with true.
                    switch (index) {
                        case 0:
                            delayedTaskScheduler.schedule(1, false);
                            break;
                        default:
                            delayedTaskScheduler.schedule(1, true);
                            break;
                    }
                }
                break;
            case 27:
                SafeModeManager safeModeManager = (SafeModeManager) this.target;
                SynchronizedLazy propertyHolder = SafeModeManager.lazyInstance;
                if (safeModeManager == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                safeModeManager.enterSafeMode(2);
                break;
            case 28:
                PendingCallbackHolder callbackHolder = (PendingCallbackHolder) this.target;
                if (callbackHolder == null) {
                    RuntimeChecks.checkNotNullParameter("this$0");
                    throw null;
                }
                // The callback fires at most once and only in state 0. notified is set before
                // invoking, so a re-entrant run cannot fire it again.
                if (!callbackHolder.notified && callbackHolder.state == 0) {
                    callbackHolder.notified = true;
                    TwoArgFunction twoArgFunction = callbackHolder.callback;
                    if (twoArgFunction != null) {
                        twoArgFunction.invoke(Boolean.TRUE, Boolean.TRUE);
                        break;
                    }
                }
                break;
            default:
                // Every unlisted id ends here, and the target must then be an ArrayList.
                ArrayList invalidEntities = (ArrayList) this.target;
                kotlin.text.Regex databaseHolder = SubtitleMatcher.NUMERIC_PATTERN;
                if (invalidEntities == null) {
                    RuntimeChecks.checkNotNullParameter("$invalidEntities");
                    throw null;
                }
                SubtitleDatabase.migration.getSubtitleDatabase().subtitleDao().insertAll(invalidEntities);
                break;
        }
    }
}
