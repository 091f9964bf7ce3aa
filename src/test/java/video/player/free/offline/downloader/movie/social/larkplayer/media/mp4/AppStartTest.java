package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.UiAutomation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import app.core.ConfigMap;
import app.core.ConfigReader;
import app.core.StoragePaths;
import com.google.android.material.tabs.TabLayout;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;
import com.tordevio.larkplayer.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The start: the Application from the manifest, the launcher entry that PackageManager resolves, the redirect to
 * MainActivity, and its main screen with the tabs. Also the README's start command: it saves the screen as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startsFromTheLauncherAndShowsTheMainTabs() throws Exception {
        LarkPlayerApplication app = (LarkPlayerApplication) RuntimeEnvironment.getApplication();
        // Robolectric's bindService hands out no binder; as Android would, the playback service is created and its
        // binder is what binding to it returns.
        Intent bind = new Intent(app, SingleProcessModePlaybackService.class);
        ServiceController<SingleProcessModePlaybackService> playback = Robolectric.buildService(SingleProcessModePlaybackService.class, bind);
        IBinder binder = playback.get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
        playback.create();
        PackageManager pm = app.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        ActivityInfo entry = pm.resolveActivity(launch, 0).activityInfo;
        String target = entry.targetActivity != null ? entry.targetActivity : entry.name;

        // The launcher entry routes in onCreate and finishes there; like Android, Robolectric then shows no window of it.
        Activity redirect = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity.class), launch)
                .create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(redirect.isFinishing());
        Intent next = AppLauncher.nextStarted(redirect);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertTrue(tabs.isShown());
        assertTrue(tabs.getTabCount() > 0);

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }

    /**
     * A returning user: the device holds a video and the media permissions were granted before the app's process
     * starts (the Application is created at the start, as the launcher's tap creates the process), so MainActivity asks
     * for consent at once. The start's library load asks for the scan, and the Videos tab lists the video.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    @Config(qualifiers = "w360dp-h800dp")
    public void startsWithTheMediaPermissionsAlreadyGranted() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        // Storage stays where the app's process first saw it (Robolectric's process outlives a test).
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.DEFAULT_PATH));
        ScanLibraryTest.write(new File(Environment.getExternalStorageDirectory(), "Movies/returning.mp4"), new byte[200_000]);
        UiAutomation system = InstrumentationRegistry.getInstrumentation().getUiAutomation();
        system.grantRuntimePermission(R.class.getPackage().getName(), Manifest.permission.READ_MEDIA_AUDIO);
        system.grantRuntimePermission(R.class.getPackage().getName(), Manifest.permission.READ_MEDIA_VIDEO);
        // The user taps the launcher: the app's process starts.
        RuntimeEnvironment.getApplication();
        MainActivity main = AppLauncher.startMain();
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertTrue(tabs.isShown());
        assertTrue(tabs.getTabCount() > 0);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.shownTitles(screen, R.id.ml_item_title, new TreeSet<>())
                .contains("returning"), 15_000));
    }

    /**
     * A start after the remote config was fetched and activated: the start keeps the bundled defaults beside the
     * activated values, and the app reads the remote value.
     */
    @Test
    public void aStartKeepsTheActivatedRemoteConfig() throws Exception {
        ConfigReader config = ConfigReader.getInstance();
        config.activatedCache.put(new ConfigMap(new JSONObject().put("feedback_config", "{\"categories\":[]}"),
                new Date(), new JSONArray(), new JSONObject()));
        MainActivity main = AppLauncher.startMain();
        assertEquals("{\"categories\":[]}", config.getString("feedback_config"));
        // The main screen closes: the next start finds none up.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
    }
}
