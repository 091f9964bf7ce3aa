/*
 * Runs one of several small app tasks chosen by the integer given at construction, so one Runnable
 * type can be posted to executors and handlers. The tasks sync installed features to analytics and
 * notify playback and refresh listeners. Others schedule scan notifications and media scans, prune
 * old play and push records, run a one-time media tag update and record a read-video permission
 * grant. An id with no case of its own posts task 6 to the registry's main handler, so refresh
 * listeners run there.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;


public final class PushTaskRunnable implements Runnable {
    /**
     * Selects the case in run(); 0 to 11 have their own work and any other value reaches the
     * default branch.
     */
    public final int taskId;

    public PushTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                String[] languages = AppPrefs.supportedLanguages;
                FeatureFlags2 resetConfig = FeatureFlags2.INSTANCE;
                if (resetConfig.isEnabled("ultimate_reset_switch")) {
                    Activity activity = ActivityHelper.getTopActivity();
                    SystemUtils.isDebugLoggerEnabled();
                    if (activity != null) {
                        if (!SystemUtils.isReady()) {
                            SystemUtils.isDebugLoggerEnabled();
                        } else if (!resetConfig.isEnabled("ultimate_reset_switch")) {
                            SystemUtils.isDebugLoggerEnabled();
                        } else if (ResetStateProvider.getState().equals(Checks.resetState)) {
                            SystemUtils.isDebugLoggerEnabled();
                        } else if (!ActivityHelper.isForeground()) {
                            SystemUtils.isDebugLoggerEnabled();
                        }
                    }
                }
                return;
            case 1:
                boolean installing = FfmpegInstaller.installing;
                String stringPref = AppPrefs.getStringPref("key_installed_features");
                String installedFeatures = FeatureRegistry.getInstalledFeatures();
                // The user property is set only for a non-empty feature list that differs from the
                // stored one; storing it afterwards makes repeat runs with the same list do
                // nothing.
                if (installedFeatures != null && installedFeatures.length() != 0 && !Intrinsics.areEqual(installedFeatures, stringPref)) {
                    Analytics2.getInstance().setUserProperty("installed_features", FeatureRegistry.getInstalledFeatures());
                    AppPrefs.setString("key_installed_features", installedFeatures);
                }
                return;
            case 2:
                Iterator connectionIterator = ((ArrayList) PlaybackManager2.connectionListeners).iterator();
                while (connectionIterator.hasNext()) {
                    ((OnServiceConnectedListener) connectionIterator.next()).onConnected();
                }
                return;
            case 3:
                Iterator stateIterator = PlaybackModeState.listeners.iterator();
                while (stateIterator.hasNext()) {
                    ((PlayerListener3) stateIterator.next()).onStateChanged(((Number) PlaybackModeState.modeFlow.getValue()).intValue(), ((Number) PlaybackModeState.levelFlow.getValue()).intValue());
                }
                return;
            case 4:
                MainActivity mainActivity = MainActivity.instance;
                StartupWatchDog.reportTime("main_content_show_time", true);
                System.currentTimeMillis();
                SystemUtils.isDebugLoggerEnabled();
                return;
            case 5:
                // A separate task is queued for new videos, with argument 2, and for new audio,
                // with argument 1; a count of zero queues nothing for that type.
                if (ScanNotificationManager.newVideoCount > 0) {
                    MainThreadExecutor.execute(new ScanNotificationTask(2, 0));
                }
                if (ScanNotificationManager.newAudioCount > 0) {
                    MainThreadExecutor.execute(new ScanNotificationTask(1, 0));
                }
                return;
            case 6:
                Iterator refreshIterator = ListenerRegistry2.getListeners().iterator();
                while (refreshIterator.hasNext()) {
                    // Listeners are held weakly; a collected one yields null and is skipped.
                    ListenerCallback callback = (ListenerCallback) ((WeakReference) refreshIterator.next()).get();
                    if (callback != null) {
                        callback.onRefresh();
                    }
                }
                return;
            case 7:
                Iterator reloadIterator = ListenerRegistry2.getListeners().iterator();
                while (reloadIterator.hasNext()) {
                    // Same walk as the refresh case, calling onReload instead.
                    ListenerCallback callback = (ListenerCallback) ((WeakReference) reloadIterator.next()).get();
                    if (callback != null) {
                        callback.onReload();
                    }
                }
                return;
            case 8:
                MediaScanManager manager = MediaScanManager.INSTANCE;
                LinkedList pendingScans = ScanScheduler.pendingScans;
                PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                // Two scans are enqueued in this order: playlist media first, then the songs.
                ScanScheduler.enqueueScan(PlaylistManager.getAllMedia());
                ScanScheduler.enqueueScan(playlistManager.getMediaList(true));
                return;
            case 9:
                MediaScanManager recordScanManager = MediaScanManager.INSTANCE;
                MediaDatabase db = MediaDatabase.getInstance();
                // Checking and setting hasPendingWrite inside the lock on the database object
                // means that after one successful prune the flag is true and later runs skip the
                // work.
                synchronized (db) {
                    if (!db.hasPendingWrite) {
                        SQLiteDatabase database = db.getWritableDb();
                        if (database != null) {
                            try {
                                FeatureFlags2 config = FeatureFlags2.INSTANCE;
                                // The day and row-count limits come from remote config and are
                                // applied to both tables.
                                long days = config.getLong("remote_config_clear_record_day");
                                long rowCount = config.getLong("remote_config_clear_record_row_count");
                                // Both deletions share one transaction: if either throws,
                                // setTransactionSuccessful is not reached and ending the
                                // transaction rolls both back.
                                database.beginTransaction();
                                MediaDatabase.deleteOldRecords(database, rowCount, days, "play_stop_record_table", "stop_time_stamp");
                                SystemUtils.isDebugLoggerEnabled();
                                MediaDatabase.deleteOldRecords(database, rowCount, days, "media_push_record_table", "push_time");
                                SystemUtils.isDebugLoggerEnabled();
                                database.setTransactionSuccessful();
                                db.hasPendingWrite = true;
                            } catch (SQLiteException e) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("clearPushAndPlayedRecord exception:");
                                sb.append(e.getMessage());
                                String reason = sb.toString();
                                SystemUtils.reportCaughtException(new RuntimeException(reason, e));
                                // On failure the error is reported with its message and passed to
                                // the helper, and the flag stays false, so a later run tries
                                // again.
                                MediaDatabaseHelper.handleError(db.dbHelper, database);
                            } finally {
                                // endTransactionSafely runs on both success and failure, closing
                                // the transaction opened above.
                                MediaDatabase.endTransactionSafely(database);
                            }

                        }
                    }
                    return;
                }
            case 10:
                MediaScanManager metaScanManager = MediaScanManager.INSTANCE;
                LarkPlayerApplication application = LarkPlayerApplication.instance;
                Intrinsics.checkNotNullExpressionValue(application, "getAppContext(...)");
                AppComponent3 component = ((AppComponent2) (ServiceContext) application.getApplicationContext().getSystemService("DaggerService")).getPrefsFactory();
                PrefsEditor prefs = HashUtils.openPreferences(application, new StringBuilder(), "_preferences", component);
                // The fixed_media_meta preference makes the tag update one-time: once it is
                // written as true, later runs skip it.
                if (!prefs.prefs.getBoolean("fixed_media_meta", false)) {
                    MediaFilter2 mediaFilter = MediaFilter2.INSTANCE;
                    PlaylistManager metaPlaylistManager = PlaylistManager.INSTANCE;
                    MediaFilter2.updateTags(metaPlaylistManager.getMediaList(true));
                    prefs.putBoolean("fixed_media_meta", true);
                    prefs.apply();
                }
                return;
            case 11:
                Context appContext = AppGlobals.appContext;
                if (appContext != null) {
                    PrefsEditor permissionPrefs = ((AppComponent2) (ServiceContext) appContext.getApplicationContext().getSystemService("DaggerService")).getPrefsFactory()
                            .get(appContext.getPackageName() + "_preferences");
                    // Records the grant in the package's default preferences file before clearing
                    // Checks.pendingCallback.
                    permissionPrefs.putBoolean("granted_read_video_permission", true);
                    permissionPrefs.apply();

                    SystemUtils.isDebugLoggerEnabled();

                    Checks.pendingCallback = null;
                } else {
                    // A null application context throws a NullPointerException naming context.
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                return;
            default:
                kotlin.text.Regex pattern = SubtitleMatcher.NUMERIC_PATTERN;
                ListenerRegistry2.mainHandler.post(new PushTaskRunnable(6));

        }
    }
}
