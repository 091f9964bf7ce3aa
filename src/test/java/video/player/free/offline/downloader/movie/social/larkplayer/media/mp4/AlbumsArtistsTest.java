package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AlbumListData;
import app.core.LoadOption;
import app.core.MediaListLoader;
import app.core.NavigationUtils;
import app.core.PlaybackManager2;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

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
 * Browsing the songs by album and by artist: the library holds songs of two albums and two artists (MediaStoreStandIn
 * rows with their album and artist, scanned in after the user grants the media permission); an album's or artist's
 * page lists just its songs and plays them in the playback service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class AlbumsArtistsTest {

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

    private void startWithSongs() throws Exception {
        addSong("one", "Ann", "Blue");
        addSong("two", "Ann", "Blue");
        addSong("three", "Bob", "Red");
        addSong("four", "Ann", "Red");
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("one") != null
                && ScanLibraryTest.libraryMedia("two") != null && ScanLibraryTest.libraryMedia("three") != null && ScanLibraryTest.libraryMedia("four") != null, 15_000));
    }

    private void addSong(String title, String artist, String album) throws Exception {
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/" + title + ".wav"), 90), "audio/x-wav", 90_000, artist, album);
    }

    /** The page that the app started (ContainerActivity), run as Android would, once it lists the songs. */
    private ContainerActivity openedPage(List<String> songs) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(main)).setup().get();
        View screen = page.getWindow().getDecorView();
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.texts(screen, R.id.song_title).equals(songs), 5_000));
        return page;
    }

    /**
     * An album's page as a tap on an album row opens it (SearchAlbumViewHolder / AlbumListViewHolder.onPlayClick:
     * NavigationUtils.openAlbumPlaylist with the album's songs, grouped as the library search groups them,
     * MediaListLoader.load; no screen of the app lists these rows yet: the search results leave its albums out); a
     * tap on a song row plays it, with the album as the queue. Then an artist's page as an artist row opens it
     * (SearchArtistViewHolder.onPlayClick: NavigationUtils.openArtistPlaylist with a song of the artist); its "Play
     * all" button plays the artist's songs of both albums. One test: the library's flows live in the process's statics.
     */
    @Test
    public void albumAndArtistPagesListAndPlayTheirSongs() throws Exception {
        startWithSongs();
        AlbumListData blue = null;
        for (Object album : MediaListLoader.load(main, LoadOption.DEFAULT)) {
            if ("Blue".equals(((AlbumListData) album).title)) {
                blue = (AlbumListData) album;
            }
        }
        NavigationUtils.openAlbumPlaylist(main, new ArrayList<MediaWrapper>(blue.mediaList), "search_albums");
        ContainerActivity albumPage = openedPage(List.of("one", "two"));
        View screen = albumPage.getWindow().getDecorView();
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.texts(screen, R.id.title).equals(List.of("Blue")), 5_000));
        View row = PlaylistTest.withText(screen, R.id.song_title, "two");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(PlayAudioTest.playUntil(() -> "two".equals(PlayQueueTest.playing()) && PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 300, 10_000));
        assertEquals(List.of("one", "two"), PlayQueueTest.queueTitles());

        NavigationUtils.openArtistPlaylist(main, new ArrayList<>(List.of(ScanLibraryTest.libraryMedia("one"))), "search_artists");
        // Ann's songs of both albums, by title.
        ContainerActivity artistPage = openedPage(List.of("four", "one", "two"));
        artistPage.findViewById(R.id.play).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> "four".equals(PlayQueueTest.playing()) && PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 300, 10_000));
        assertEquals(List.of("four", "one", "two"), PlayQueueTest.queueTitles());
    }
}
