/*
 * Runs one of several unrelated app jobs, chosen by the task code given at construction. Codes 0
 * to 2 form a storage-stats report: code 0 reads the last report time from preferences and, once
 * the interval has passed, passes new runnables for codes 1 and 2 to MainThreadExecutor.schedule.
 * Code 1 measures app storage and sends it as an event, and code 2 records the report time. Code 3
 * pushes the playback mode and level to listeners, 4 sizes the floating player to the screen, 5
 * pauses playback and asks for overlay permission, 6 notifies weakly held listeners, 7 shows a
 * feedback toast, and any other code calls onUploadDone.
 */
package app.core;

import android.app.Activity;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;
import android.view.WindowManager;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.base.util.DrawOverPermissionUtil;
import com.tordevio.larkplayer.module.feedback.fragment.FeedbackHomeFragment;
import com.tordevio.larkplayer.module.other.DrawOverPermissionActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiverAccess;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class AppTaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 7 falls to the default branch.
     */
    public final int task;

    public AppTaskRunnable(int n) {
        this.task = n;
    }

    @Override
    public final void run() {
        switch (this.task) {
            case 0:
                // The storage stats queries used by code 1 need API 26, so below it nothing is
                // scheduled and no timestamp is written.
                if (Build.VERSION.SDK_INT >= 26) {
                    LarkPlayerApplication context = LarkPlayerApplication.instance;
                    Intrinsics.checkNotNullParameter(context, "context");
                    AppComponent3 component = ((AppComponent2) context.getApplicationContext().getSystemService("DaggerService")).getComponent();
                    // A missing timestamp reads as -1, which makes the elapsed time larger than
                    // the current clock value, so a first report is due.
                    long lastStatsTime = HashUtils.getPreferences(context, new StringBuilder(), "_preferences", component).preferences.getLong("timestamp_stats_storage", -1L);
                    // Collect storage stats at most once per report interval
                    if (System.currentTimeMillis() - lastStatsTime >= StorageStatsCollector.reportInterval) {
                        // Code 1 gathers and sends the stats, and code 2 stores the current time
                        // so the next check waits a full interval.
                        MainThreadExecutor.schedule(new AppTaskRunnable(1), new AppTaskRunnable(2), true);
                    }
                }
                return;
            case 1:
                // Despite the names, cacheSize sums external cache bytes (API 31 and up only),
                // totalSize sums cache bytes and dataTotal sums data bytes over all volumes, while
                // appTotal takes the app bytes of the first volume that reports a non-zero value.
                long cacheSize = 0;
                long totalSize = 0;
                long dataTotal = 0;
                long appTotal = 0;
                try {
                    StorageManager storageManager = (StorageManager) LarkPlayerApplication.instance.getSystemService("storage");
                    List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
                    StorageStatsManager storageStatsManager = (StorageStatsManager) LarkPlayerApplication.instance.getSystemService("storagestats");
                    for (StorageVolume storageVolume : storageVolumes) {
                        UUID storageUuid;
                        // From API 31 the volume gives its UUID directly; on earlier versions it
                        // is derived from the volume's string id.
                        if (Build.VERSION.SDK_INT >= 31) {
                            storageUuid = storageVolume.getStorageUuid();
                        } else {
                            String uuid = storageVolume.getUuid();
                            // An empty id stands for the primary shared storage, which maps to
                            // StorageManager.UUID_DEFAULT.
                            if (TextUtils.isEmpty(uuid)) {
                                storageUuid = StorageManager.UUID_DEFAULT;
                            } else if (uuid.split("-").length != 5 && uuid.length() == 9 && uuid.charAt(4) == '-') {
                                storageUuid = UUID.fromString("fafafafa-fafa-5afa-8afa-fafa" + uuid.replace("-", ""));
                            } else {
                                // Any other id is parsed as a full UUID; a malformed one throws,
                                // which ends the volume loop through the catch below and keeps the
                                // sums reached so far.
                                storageUuid = UUID.fromString(storageVolume.getUuid());
                            }
                        }
                        if (storageUuid != null) {
                            StorageStats storageStats = storageStatsManager.queryStatsForPackage(storageUuid, LarkPlayerApplication.instance.getPackageName(), android.os.Process.myUserHandle());
                            if (appTotal == 0) {
                                appTotal = storageStats.getAppBytes();
                            }
                            totalSize += storageStats.getCacheBytes();
                            dataTotal += storageStats.getDataBytes();
                            if (Build.VERSION.SDK_INT >= 31) {
                                cacheSize += storageStats.getExternalCacheBytes();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure in the volume queries keeps the partial sums, and the file listing
                    // and the report still run.
                    e.printStackTrace();
                }

                LinkedList cacheFiles = new LinkedList<>();
                LinkedList dataFiles = new LinkedList<>();
                try {
                    // Per-file breakdowns are gathered only while this feature flag is on;
                    // otherwise both lists stay empty and arg5 and arg6 report [].
                    if (FeatureFlags2.INSTANCE.isEnabled("key_storage_stats_files")) {
                        // The same comparator instance is shared by every collect call and by the
                        // final sort of dataFiles.
                        KindComparator kindComparator = new KindComparator(12);
                        File cacheDir = LarkPlayerApplication.instance.getCacheDir();
                        StorageStatsCollector.collectFile(cacheDir, "cache", cacheFiles, kindComparator);
                        File codeCacheDir = LarkPlayerApplication.instance.getCodeCacheDir();
                        StorageStatsCollector.collectFile(codeCacheDir, "cache_Code", cacheFiles, kindComparator);
                        StorageStatsCollector.collectFiles(AppUtils3.getExternalCacheDirs(LarkPlayerApplication.instance), "cache_ext", cacheFiles, kindComparator);

                        File dataDir = LarkPlayerApplication.instance.getDataDir();
                        File[] listFiles = dataDir == null ? null : dataDir.listFiles();
                        if (listFiles != null) {
                            for (File file : listFiles) {
                                // Entries of the data dir whose paths equal the cache or code
                                // cache dir are skipped, since those two were already listed into
                                // cacheFiles above.
                                if (!file.getPath().equals(cacheDir.getPath())) {
                                    String path = file.getPath();
                                    if (!path.equals(codeCacheDir.getPath())) {
                                        StorageStatsCollector.collectFile(file, file.getName(), dataFiles, kindComparator);
                                    }
                                }
                            }
                        }

                        File[] externalFilesDirs = AppUtils3.getExternalFilesDirs(LarkPlayerApplication.instance);
                        StorageStatsCollector.collectFiles(externalFilesDirs, "external_files", dataFiles, kindComparator);
                        // External media and OBB dirs are cached in static fields of AppUtils3 and
                        // fetched only while the field is null; if the fetch throws, the failure
                        // is reported and the null field is what gets passed on.
                        File[] externalMediaDirs = AppUtils3.externalRootDirs;
                        if (externalMediaDirs == null) {
                            LarkPlayerApplication context2 = LarkPlayerApplication.instance;
                            try {
                                AppUtils3.externalRootDirs = context2.getExternalMediaDirs();
                            } catch (Exception e) {
                                SystemUtils.reportCaughtException(new IllegalStateException("getExternalMediaDirs fail", e));
                            }
                            externalMediaDirs = AppUtils3.externalRootDirs;
                        }
                        StorageStatsCollector.collectFiles(externalMediaDirs, "external_media", dataFiles, kindComparator);
                        // Each external files dir is mapped to a no_backup sibling under the same
                        // parent, e.g. .../pkg/files becomes .../pkg/no_backup.
                        File[] noBackupDirs = new File[externalFilesDirs.length];
                        for (int i = 0; i < externalFilesDirs.length; i++) {
                            noBackupDirs[i] = new File(externalFilesDirs[i].getParentFile().getPath() + File.separator + "no_backup");
                        }
                        StorageStatsCollector.collectFiles(noBackupDirs, "external_no_backup", dataFiles, kindComparator);
                        LarkPlayerApplication context3 = LarkPlayerApplication.instance;
                        File[] storageDirs = AppUtils3.storageDirs;
                        if (storageDirs == null) {
                            try {
                                AppUtils3.storageDirs = context3.getObbDirs();
                            } catch (Exception e) {
                                SystemUtils.reportCaughtException(new IllegalStateException("getObbDirs fail", e));
                            }
                            storageDirs = AppUtils3.storageDirs;
                        }
                        StorageStatsCollector.collectFiles(storageDirs, "obb", dataFiles, kindComparator);
                        // dataFiles is sorted with the shared comparator before its first ten
                        // entries are taken for arg6.
                        java.util.Collections.sort(dataFiles, kindComparator);
                    }
                } catch (Exception th2) {
                    // A failure anywhere in the listing clears both lists, so partial lists are
                    // never reported, while the byte totals above are still sent.
                    th2.toString();
                    SystemUtils.isDebugLoggerEnabled();
                    cacheFiles.clear();
                    dataFiles.clear();
                }

                // The sum reduces to appTotal + dataTotal, split so cache bytes and the rest of
                // the data show as separate parts; e.g. app 50 MiB, cache 20 MiB and data 120 MiB
                // give a total of 170 MiB, with arg2 20 and arg3 100.
                long total = appTotal + totalSize + (dataTotal - totalSize);
                HashMap<String, Object> hashMap3 = new HashMap<>();
                // Sizes are sent in whole MiB, truncated by integer division, so anything under 1
                // MiB reads as 0; str_data alone stays in bytes.
                hashMap3.put("arg1", appTotal / 1024 / 1024);
                hashMap3.put("arg2", totalSize / 1024 / 1024);
                hashMap3.put("arg3", (dataTotal - totalSize) / 1024 / 1024);
                hashMap3.put("arg4", cacheSize / 1024 / 1024);
                // Each list is cut to its first ten entries before being turned into a string,
                // keeping the event payload bounded.
                if (cacheFiles.size() > 10) {
                    hashMap3.put("arg5", cacheFiles.subList(0, 10).toString());
                } else {
                    hashMap3.put("arg5", cacheFiles.toString());
                }
                if (dataFiles.size() > 10) {
                    hashMap3.put("arg6", dataFiles.subList(0, 10).toString());
                } else {
                    hashMap3.put("arg6", dataFiles.toString());
                }
                hashMap3.put("str_data", total);
                AppUtils2.sendWatchEventMap("debug", "storage_stats", hashMap3);
                return;
            case 2:
                // Writes the current time under the same key that code 0 reads, which starts a new
                // report interval.
                LarkPlayerApplication context2 = LarkPlayerApplication.instance;
                Intrinsics.checkNotNullParameter(context2, "context");
                AppComponent3 component2 = ((AppComponent2) context2.getApplicationContext().getSystemService("DaggerService")).getComponent();
                PrefsEditor edit = HashUtils.getPreferences(context2, new StringBuilder(), "_preferences", component2);
                edit.putLong("timestamp_stats_storage", System.currentTimeMillis());
                edit.apply();
                return;
            case 3:
                // Mode and level are read from their flows again for each listener, so every
                // listener sees the values current at its call.
                Iterator it = PlaybackModeState.listeners.iterator();
                while (it.hasNext()) {
                    ((PlayerListener3) it.next()).onStateChanged(((Number) PlaybackModeState.modeFlow.getValue()).intValue(), ((Number) PlaybackModeState.levelFlow.getValue()).intValue());
                }
                return;
            case 4: {
                WindowManager.LayoutParams layoutParams = FloatPlayerState.layoutParams;
                FloatPlayerState floatPlayerState = FloatPlayerState.INSTANCE;
                // Both dimensions come from the lazily computed screen size, so the shared layout
                // params cover the full screen.
                layoutParams.width = ((Point) FloatPlayerState.screenSizeLazy.getValue()).x;
                layoutParams.height = ((Point) FloatPlayerState.screenSizeLazy.getValue()).y;
                return;
            }
            case 5:
                FloatPlayerState floatPlayerState = FloatPlayerState.INSTANCE;
                DebugLog.log(1, "FloatPlayPos#init()->permissionPauseAction", false);
                // Playback is paused before the permission check, so it stays paused on every path
                // that follows.
                PlaybackManager2.pause();
                LarkPlayerApplication context3 = FloatPlayerState.appContext;
                // Nothing beyond the pause happens unless overlays are not allowed and the device
                // runs Marshmallow or later.
                if (!Checks.canDrawOverlays(context3) && SystemUtils.isAtLeastMarshmallow()) {
                    // When hasTopActivity is false, a permission dialog is shown on the activity
                    // from getTopActivity, unless that activity is null or is the permission
                    // screen itself.
                    if (!ActivityHelper.hasTopActivity()) {
                        Activity topActivity = ActivityHelper.getTopActivity();
                        if (topActivity != null && !(topActivity instanceof DrawOverPermissionActivity)) {
                            DrawOverPermissionUtil.INSTANCE.showPermissionDialog(topActivity, ResultHandler.BOOLEAN_CONSUMER);
                            return;
                        }
                        return;
                    }
                    // Otherwise any open permission dialogs on DrawOverPermissionUtil's current
                    // activity are dismissed before the overlay permission screen is opened, so
                    // they do not stay behind it.
                    if (SystemUtils.isAtLeastMarshmallow() && !Checks.canDrawOverlays(context3)) {
                        DrawOverPermissionUtil drawOverPermissionUtil = DrawOverPermissionUtil.INSTANCE;
                        Activity activity = DrawOverPermissionUtil.currentActivity;
                        if (activity != null) {
                            WeakReference permissionDialogRef = DrawOverPermissionUtil.permissionDialogRef;
                            DrawOverPermissionUtil.dismissDialogFragment(activity, permissionDialogRef);
                            BaseDialog bottomDialog = DrawOverPermissionUtil.bottomPermissionDialog;
                            if (bottomDialog != null) {
                                DrawOverPermissionUtil.dismissBottomDialog(activity, bottomDialog);
                            }
                            DrawOverPermissionUtil.dismissDialogFragment(activity, DrawOverPermissionUtil.errorDialogRef);
                        }
                        NavigationUtils.startDrawOverPermission(context3);
                    }
                }
                return;
            case 6:
                // Listeners are held through weak references; an entry whose target has been
                // collected returns null and is skipped.
                Iterator it2 = ListenerRegistry2.getListeners().iterator();
                while (it2.hasNext()) {
                    ListenerCallback listenerCallback = (ListenerCallback) ((WeakReference) it2.next()).get();
                    if (listenerCallback != null) {
                        listenerCallback.notifyUpdate();
                    }
                }
                return;
            case 7:
                int i2 = FeedbackHomeFragment.INITIAL_STATE;
                ToastUtils.showShortToast(R.string.feedback_success);
                return;
            default:
                // Reached by any task code other than 0 to 7.
                AlarmManagerSchedulerBroadcastReceiverAccess.onUploadDone();
                return;
        }
    }
}
