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
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.safemode.receiver.SafeModeBroadReceiver;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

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

    /** As on a device, the process starts for the launcher entry's task, whose base activity the start check reads. */
    @Before
    public void launcherTask() {
        app = (LarkPlayerApplication) RuntimeEnvironment.getApplication();
        AppLauncher.bindPlaybackService();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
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
     * An uncaught exception on the main thread, handed to the app's handler; Crashlytics, next in its chain, marks
     * the crash in its files. No Crashlytics server here: its report upload at the next start would wait for the
     * server's settings and hold its one worker thread (the next crash would go unmarked), so the reports that the
     * server would take are dropped; its crash marker stays.
     */
    private void crash() throws Exception {
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));
        assertTrue(AppLauncher.waitFor(() -> crashlyticsFiles().anyMatch(path -> path.getFileName().toString().equals("crash_marker")), 60000));
        crashlyticsFiles().filter(path -> path.getParent().getFileName().toString().matches("open-sessions|reports|priority-reports"))
                .forEach(path -> deleteTree(path.toFile()));
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        file.delete();
    }

    /** Crashlytics' folder in the app's files, one level down. */
    private Stream<Path> crashlyticsFiles() {
        File[] dirs = app.getFilesDir().listFiles((dir, name) -> name.startsWith(".com.google.firebase.crashlytics.files.v2"));
        List<Path> found = new java.util.ArrayList<>();
        for (File dir : dirs == null ? new File[0] : dirs) {
            for (File child : dir.listFiles()) {
                found.add(child.toPath());
                File[] inner = child.listFiles();
                for (File grand : inner == null ? new File[0] : inner) {
                    found.add(grand.toPath());
                }
            }
        }
        return found.stream();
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
