package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.core.SafeModeManager;
import app.core.SharedPreferencesHolder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.settings.CachedSettingsIo;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.safemode.receiver.SafeModeBroadReceiver;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppTask;

/**
 * Safe mode after a crash loop: each start from the launcher counts as crashed until it goes to the background or
 * runs for the reset delay; a crash (through the app's own handler, which Crashlytics' marker records) leaves it
 * counted, and the start after five such crashes puts the app in safe mode and reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class SafeModeTest {
    private LarkPlayerApplication app;

    /**
     * As on a device, the process starts for the launcher entry's task, whose base activity the start check reads, and
     * Crashlytics keeps the settings that its server sent at an earlier start (its cache file, written by its own writer;
     * Crashlytics' default values, expired: it uses them while it asks the server again). No Crashlytics server here,
     * and without kept settings Crashlytics' wait for them never ends: the upload of the last start's reports, which a
     * start queues on Crashlytics' one worker, waits on them and holds every later task of that worker, the crash's
     * (which writes the crash marker) too, so a crash after it would go unmarked.
     */
    @Before
    public void launcherTask() throws Exception {
        app = (LarkPlayerApplication) RuntimeEnvironment.getApplication();
        AppLauncher.bindPlaybackService();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
        JSONObject settings = new JSONObject().put("settings_version", 3).put("cache_duration", 86400)
                .put("features", new JSONObject().put("collect_reports", true));
        new CachedSettingsIo(new FileStore(app)).writeCachedSettings(0, settings);
    }

    @Test
    public void theStartAfterFiveCrashedStartsRunsInSafeMode() throws Exception {
        for (int i = 0; i < 5; i++) {
            newStart();
            crash();
        }
        newStart();
        assertEquals(1, SharedPreferencesHolder.getPrefs().getInt("last_safe_mode_status", 0));
        Map<?, ?> report = safeModeReport();
        assertEquals(5, report.get("crash_start_count"));
        assertEquals(1, report.get("crash_fix_event"));
    }

    @Test
    public void aStartThatRunsForTheResetDelayClearsTheCount() throws Exception {
        newStart();
        crash();
        newStart();
        assertEquals(2, SharedPreferencesHolder.getCrashStartCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(AppLauncher.waitFor(() -> SharedPreferencesHolder.getPrefs().getInt("last_startup_result", 3) == 2, 5000));
        newStart();
        assertEquals(1, SharedPreferencesHolder.getCrashStartCount());
        assertEquals(0, SharedPreferencesHolder.getPrefs().getInt("last_safe_mode_status", 0));
    }

    /** A new process: a new Firebase app (whose Crashlytics reads the crash marker of the last one) and a new Application start. */
    private void newStart() {
        FirebaseApp.getInstance().delete();
        // A new process has only Android's runtime handler, which ends the process (here the next start stands for it).
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { });
        SafeModeManager.getInstance().safeModeTriggered = false;
        app.mainProcessInitialized = false;
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An uncaught exception on the main thread, handed to the app's handler; Crashlytics, next in its chain, marks the
     * crash in its files (its crash marker, which the next start's check reads) on its worker.
     */
    private void crash() throws Exception {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        File marker = new FileStore(app).getCommonFile("crash_marker");
        assertTrue(AppLauncher.waitFor(marker::exists, 60000));
    }

    private Map<?, ?> safeModeReport() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            Intent intent = sent.get(i);
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(SafeModeBroadReceiver.class.getName())) {
                return (Map<?, ?>) intent.getSerializableExtra("params");
            }
        }
        throw new AssertionError("no safe-mode report");
    }
}
