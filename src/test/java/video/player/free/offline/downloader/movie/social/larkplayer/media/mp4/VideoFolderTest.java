package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.AppPrefs;
import app.core.PlaybackManager2;
import app.core.PlaybackServiceConnector;
import app.core.StoragePaths;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.VideoFolderDetailFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Browsing the video folders: the Folders tab lists the folders that hold videos, a tap on a folder's row opens the
 * folder's page with its videos, and a tap on a video there plays it with the folder's videos as the queue. Then the
 * page's sort. The library comes from the app's first scan of storage (MediaStoreStandIn, as ScanLibraryTest fills
 * it); the videos are WAV data typed as video, as in PlayVideoTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
public class VideoFolderTest {

    private MainActivity main;

    /** The system ends the app's process after each test: its playback service and the connections to it go. */
    @After
    public void leaveTheApp() {
        if (PlaybackService.instance != null) {
            PlaybackService.instance.onDestroy();
        }
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(), SingleProcessModePlaybackService.class);
        for (PlaybackServiceConnector connection : PlaybackManager2.connector.connections.values()) {
            connection.serviceConnection.onServiceDisconnected(service);
        }
    }

    @Test
    public void folderPageListsItsVideosAndPlaysTheTappedOneWithTheFolderAsQueue() throws Exception {
        View folder = openFolder("Movies", "Movies/alpha.mp4:90", "Movies/beta.mp4:90", "Trips/gamma.mp4:90");
        // The page lists exactly that folder's videos.
        assertEquals(Set.of("alpha", "beta"), ScanLibraryTest.shownTitles(folder, R.id.ml_item_title, new TreeSet<>()));
        // The page covers the tabs beneath it.
        assertNotNull(folder.getBackground());

        // A tap on "beta" (LocalVideoViewHolder) queues the folder's videos from it; the service asks the app to open
        // the video player, which runs here as Android would run it, and plays.
        assertTrue(tap(PlaylistTest.withText(folder, R.id.ml_item_title, "beta")));
        Intent[] started = new Intent[1];
        assertTrue(AppLauncher.waitFor(() -> (started[0] = nextStarted(VideoPlayerActivity.class.getName())) != null, 10_000));
        Robolectric.buildActivity(VideoPlayerActivity.class, started[0]).setup();
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 0;
        }, 10_000));
        assertEquals(ScanLibraryTest.libraryMedia("beta"), PlaybackManager2.getCurrentMedia());
        List<String> queue = new ArrayList<>();
        for (MediaWrapper media : PlaybackManager2.getPlaylist()) {
            queue.add(media.getTitle());
        }
        assertEquals(2, queue.size());
        assertEquals(Set.of("alpha", "beta"), new TreeSet<>(queue));
    }

    @Test
    public void sortedFolderPagePlaysTheRowThatIsTapped() throws Exception {
        View folder = openFolder("Clips", "Clips/short.mp4:70", "Clips/long.mp4:150", "Clips/mid.mp4:110");

        // The page's sort button, then "Duration": the longest first, and the choice is kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.sort).performClick();
        assertTrue(AppLauncher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sorting_dialog") != null, 3000));
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("sorting_dialog");
        assertTrue(tap(PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), R.id.tv_title, "Duration")));
        assertTrue(AppLauncher.waitFor(() -> List.copyOf(ScanLibraryTest.shownTitles(folder, R.id.ml_item_title,
                new LinkedHashSet<>())).equals(List.of("long", "mid", "short")), 5000));
        assertEquals(-2, AppPrefs.getPrefs().getInt("KEY_VIDEO_FOLDER_DETAIL_SORT_BY", 0));

        // The first row plays, not the video that was first before the sort.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(tap(PlaylistTest.withText(folder, R.id.ml_item_title, "long")));
        assertTrue(AppLauncher.waitFor(() -> nextStarted(VideoPlayerActivity.class.getName()) != null, 10_000));
        assertEquals(ScanLibraryTest.libraryMedia("long"), PlaybackManager2.getCurrentMedia());
    }

    /**
     * Starts the app with these videos ("path:seconds") on storage and in MediaStore, grants the media permission and
     * waits for the scan; then taps the folder's row in the Folders tab (MediaFolderAdapter's row click,
     * NavigationUtils.openVideoFolder, which starts MainActivity with the folder page: as Android hands that intent to
     * the MainActivity on top, the test delivers it there). Returns the folder page's view once it lists videos.
     */
    private View openFolder(String name, String... videos) throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.DEFAULT_PATH));
        File root = Environment.getExternalStorageDirectory();
        MediaStoreStandIn store = MediaStoreStandIn.install();
        for (String video : videos) {
            int seconds = Integer.parseInt(video.substring(video.indexOf(':') + 1));
            File file = ScanLibraryTest.writeWav(new File(root, video.substring(0, video.indexOf(':'))), seconds);
            store.addVideo(file, "video/mp4", seconds * 1000L, 320, 240);
        }
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        String last = videos[videos.length - 1];
        String lastTitle = last.substring(last.lastIndexOf('/') + 1, last.lastIndexOf('.'));
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia(lastTitle) != null, 15_000));

        View screen = main.getWindow().getDecorView();
        // The Folders tab lists the folder,
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Folders");
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.shownTitles(screen, R.id.title, new TreeSet<>()).contains(name), 5_000));
        // and no "no folders found" tip over them.
        assertTrue(ScanLibraryTest.shownTitles(screen, R.id.tv_tips_content, new TreeSet<>()).isEmpty());
        assertTrue(tap(PlaylistTest.withText(screen, R.id.title, name)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = nextStarted(MainActivity.class.getName());
        assertEquals(VideoFolderDetailFragment.class.getName(), page.getStringExtra("fragment_name_key"));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, page);
        assertTrue(AppLauncher.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.second_fragment_coordinator)
                instanceof VideoFolderDetailFragment, 5_000));
        Fragment detail = main.getSupportFragmentManager().findFragmentById(R.id.second_fragment_coordinator);
        assertTrue(AppLauncher.waitFor(() -> !ScanLibraryTest.shownTitles(detail.requireView(), R.id.ml_item_title,
                new TreeSet<>()).isEmpty(), 5_000));
        return detail.requireView();
    }

    /** Taps the row that shows the view: its nearest clickable ancestor. */
    private static boolean tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.performClick();
    }

    /** The next activity that the main screen started, of the class; others (the permission dialog) pass. */
    private Intent nextStarted(String activity) {
        for (Intent next; (next = AppLauncher.nextStarted(main)) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity)) {
                return next;
            }
        }
        return null;
    }
}
