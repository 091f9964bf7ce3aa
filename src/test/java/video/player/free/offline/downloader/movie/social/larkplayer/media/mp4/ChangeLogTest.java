package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;

import app.core.Analytics3;
import app.core.EventParams;
import app.core.NewFeatureManager;
import app.core.ViewUtils;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import server.AppServerStandIn;

/**
 * The change log: at the start of a new version the app fetches it from the app server (its stand-in in stubs/server,
 * on the settings' port) and keeps it; its page (larkplayer://changelog/main) shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeLogTest {

    private AppServerStandIn server;

    @Before
    public void startServer() throws Exception {
        onWifi();
        server = AppServerStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url),
                Paths.get("stubs/server/data.json"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The device is on Wi-Fi, as a device's network names itself (the app's requests carry its name in a header):
     * Robolectric's default network is a mobile one without a type name.
     */
    static void onWifi() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(manager).getNetworkCallbacks()) {
            callback.onCapabilitiesChanged(manager.getActiveNetwork(), wifi);
        }
    }

    @Test
    public void changeLogIsFetchedAtTheStartAndShown() throws Exception {
        MainActivity main = AppLauncher.startMain();
        assertTrue(server.received.toString(), AppLauncher.waitFor(() -> server.received.contains("GET /ms-ops-app-server/v1/change-log"), 10_000));
        assertTrue(AppLauncher.waitFor(() -> !NewFeatureManager.pendingFeatures.isEmpty(), 5_000));

        // Its page, opened by its link as the app's change-log message opens it.
        Analytics3.dispatchInterceptors(main, new EventParams(ViewUtils.buildDeepLink("larkplayer://changelog/main")));
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(main)).setup().get();
        View shown = page.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.withText(shown, R.id.content, "Playlists can be renamed and arranged.") != null, 5_000));
    }
}
