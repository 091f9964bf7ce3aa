package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.Analytics3;
import app.core.AppUtils6;
import app.core.EventParams;
import app.core.NavigationUtils;
import app.core.PlaybackManager2;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The song lists that the app makes itself. The main screen's Playlists tab lists the user's video playlists only (its
 * MainVideoPlaylistFragment adds no built-in rows); the built-in rows (liked, recently played, most played) belong to
 * the music playlists tab (MainAudioPlaylistFragment), which the main screen's tabs don't hold. So the pages are opened
 * by the calls the app makes for them: a row's tap (PlaylistOperations.navigate) and the page's scheme link.
 * Recently played lists the played songs, the last first; Most played the most often played first; Last added the
 * newest songs first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class BuiltInPlaylistsTest {

    private File root;
    private MediaStoreStandIn store;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        root = Environment.getExternalStorageDirectory();
        store = MediaStoreStandIn.install();
    }

    @After
    public void endApp() {
        if (PlaybackService.instance != null) {
            PlaybackService.instance.onDestroy();
        }
    }

    /** Taps the song's row in the Songs tab and plays it a second (the app's history keeps the time to the second). */
    private void play(View screen, String title) throws InterruptedException {
        View row = PlaylistTest.withText(screen, R.id.song_title, title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(PlayAudioTest.playUntil(() -> title.equals(PlaybackManager2.getCurrentMedia().getTitle())
                && PlaybackManager2.getPosition() > 1_000, 10_000));
    }

    /** The song titles that the page of the row's tag lists, once it lists the count of them. */
    private List<String> openPage(String name, String tag, int count) throws InterruptedException {
        // A built-in row's tap: PlaylistOperations.navigate opens the page of the row's tag (PlaybackSettings).
        NavigationUtils.openPlaylist(1, 0, main, name, tag);
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(main)).setup().get();
        List<String> titles = new ArrayList<>();
        PlayAudioTest.playUntil(() -> {
            titles.clear();
            titles.addAll(PlaylistTest.texts(page.getWindow().getDecorView(), R.id.song_title));
            return titles.size() >= count;
        }, 5_000);
        return titles;
    }

    @Test
    public void recentlyPlayedAndMostPlayedListTheSongsThatPlayed() throws Exception {
        for (String title : new String[]{"a", "b", "c", "d"}) {
            store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/" + title + ".wav"), 90), "audio/x-wav", 90_000, "Artist", "Album");
        }
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("d") != null, 15_000));
        View screen = main.getWindow().getDecorView();
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.shownTitles(screen, R.id.song_title, new TreeSet<>()).containsAll(List.of("a", "b", "c", "d")), 5_000));
        play(screen, "a");
        play(screen, "b");
        play(screen, "a");
        play(screen, "c");

        // Recently played (row type 3): the last played first, each song once, "d" never played.
        assertEquals(List.of("c", "a", "b"), openPage(main.getString(R.string.playlist_last), "recently", 3));
        // Most played (row type 4): "a", played twice, first.
        List<String> most = openPage(main.getString(R.string.playlist_most), "mostly", 3);
        assertEquals(3, most.size());
        assertEquals("a", most.get(0));
        assertTrue(most.containsAll(List.of("b", "c")));
    }

    @Test
    public void lastAddedListsTheNewestSongsFirst() throws Exception {
        // MediaStore's date_added is the file's time: "old" came a month before "new".
        File old = ScanLibraryTest.writeWav(new File(root, "Music/old.wav"), 90);
        old.setLastModified(System.currentTimeMillis() - Duration.ofDays(30).toMillis());
        store.addAudio(old, "audio/x-wav", 90_000, "Artist", "Album");
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/new.wav"), 90), "audio/x-wav", 90_000, "Artist", "Album");
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("old") != null && ScanLibraryTest.libraryMedia("new") != null, 15_000));

        // The page's link, as the app's links open their pages (PageNavigator: the scheme interceptors).
        Analytics3.dispatchInterceptors(main, new EventParams(AppUtils6.buildDeepLink("larkplayer://playlist/last_added")));
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(main)).setup().get();
        View pageView = page.getWindow().getDecorView();
        List<String> titles = new ArrayList<>();
        assertTrue(PlayAudioTest.playUntil(() -> {
            titles.clear();
            titles.addAll(PlaylistTest.texts(pageView, R.id.song_title));
            return titles.size() == 2;
        }, 5_000));
        assertEquals(List.of("new", "old"), titles);
    }
}
