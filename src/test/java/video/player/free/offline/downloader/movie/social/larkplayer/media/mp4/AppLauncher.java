package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import app.core.InflatedViewCache;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.MainFragment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;

/** The start as AppStartTest runs it, for the job tests: the playback service bound, the launcher entry, MainActivity. */
final class AppLauncher {

    /** Where the next start sets the device's clock: each start a day on, past every time that an earlier one kept. */
    private static long nextStart = 0;

    /** The application whose declared providers are created: one process's providers are created once. */
    private static Application providersCreatedFor;

    private AppLauncher() {
    }

    /** Robolectric's bindService hands out no binder: as Android would, the service is created and binding returns its binder. */
    static ServiceController<SingleProcessModePlaybackService> bindPlaybackService() {
        LarkPlayerApplication app = (LarkPlayerApplication) RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, SingleProcessModePlaybackService.class);
        ServiceController<SingleProcessModePlaybackService> playback = Robolectric.buildService(SingleProcessModePlaybackService.class, bind);
        IBinder binder = playback.get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
        playback.create();
        return playback;
    }

    /**
     * Robolectric creates none of the content providers that the manifest declares (its test environment leaves
     * installContentProviders off). As Android does when it starts the app's process, each is created in initOrder,
     * attached to its ProviderInfo and registered under its authorities (InitProvider then keeps the application).
     */
    static void createDeclaredProviders() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        if (providersCreatedFor == app) {
            return;
        }
        providersCreatedFor = app;
        ProviderInfo[] providers;
        try {
            providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        Arrays.sort(providers, Comparator.comparingInt((ProviderInfo info) -> info.initOrder).reversed());
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
    }

    /** Launches the app from its launcher entry and returns the MainActivity that the entry routes to, set up and idle. */
    static MainActivity startMain() throws ClassNotFoundException, InterruptedException {
        // The JVM keeps the app's statics from an earlier test. As in a new process, the last main screen is gone (its
        // onDestroy clears the instance, else the new one hands its intent to it) and the clock runs on past the times
        // that the app kept (ClickGuard's last clicks). Its cache of pre-inflated views starts empty.
        if (MainActivity.instance != null) {
            MainActivity.instance.finish();
            MainActivity.instance = null;
        }
        InflatedViewCache.primaryPool.flags.clear();
        InflatedViewCache.primaryPool.entries.clear();
        nextStart += Duration.ofDays(1).toMillis();
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, nextStart - SystemClock.elapsedRealtime())));
        createDeclaredProviders();
        bindPlaybackService();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo entry = pm.resolveActivity(launch, 0).activityInfo;
        String target = entry.targetActivity != null ? entry.targetActivity : entry.name;
        Activity redirect = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), launch).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = nextStarted(redirect);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The user acts once the main screen is up: its player slot is set up by a background job (MainFragment's
        // InflateMotionLayoutJob), and a song played before that would find no slot to show the mini player in.
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("main_pager");
        if (tabs instanceof MainFragment) {
            waitFor(() -> ((MainFragment) tabs).getContentHolder() != null, 10000);
        }
        return main;
    }

    /** The next activity that the screen started. One of the app's own must be declared: a device's PackageManager resolves it, else
     *  the start throws ActivityNotFoundException there (Robolectric only records it). */
    static Intent nextStarted(Activity from) {
        return declared(shadowOf(from).getNextStartedActivity());
    }

    static Intent declared(Intent started) {
        if (started != null && started.getComponent() != null
                && started.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
            assertNotNull("not in the manifest: " + started.getComponent().getClassName(),
                    RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));
        }
        return started;
    }

    /** Runs the main looper until the condition holds, while the app's background threads work; false after the timeout. */
    static boolean waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }
}
