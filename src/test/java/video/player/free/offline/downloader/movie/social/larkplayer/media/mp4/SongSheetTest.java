package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import app.core.PlaybackManager2;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The Songs tab's own controls: its "Shuffle" button above the list plays all its songs in shuffle mode, and a
 * song's sheet (its row's more button, MediaCardHolder) shares the song. The library comes from MediaStoreStandIn,
 * as in ScanLibraryTest; it outlives a test (the app's statics), so each test has songs of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class SongSheetTest {

    private File root;
    private MediaStoreStandIn store;
    private MainActivity main;
    /** The songs' MediaStore rows. */
    private final List<Uri> rows = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        root = Environment.getExternalStorageDirectory();
        store = MediaStoreStandIn.install();
    }

    /** The player and the main screen end, as with the app's task (the screen resets the player bar's state). */
    @After
    public void endApp() {
        if (PlaybackService.instance != null) {
            PlaybackService.instance.onDestroy();
        }
        if (main != null) {
            main.finish();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        }
    }

    /** Starts the app with the songs, grants storage and opens the Songs tab once it lists them. */
    private View startWithSongs(String... titles) throws Exception {
        for (String title : titles) {
            rows.add(store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/" + title + ".wav"), 90), "audio/x-wav", 90_000, "Artist", "Album"));
        }
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia(titles[titles.length - 1]) != null, 15_000));
        View screen = main.getWindow().getDecorView();
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.shownTitles(screen, R.id.song_title, new TreeSet<>()).containsAll(List.of(titles)), 10_000));
        return screen;
    }

    @Test
    public void theShuffleButtonPlaysAllSongsShuffled() throws Exception {
        View screen = startWithSongs("a", "b", "c", "d", "e", "f", "g");
        Set<String> listed = ScanLibraryTest.shownTitles(screen, R.id.song_title, new TreeSet<>());
        List<String> tabOrder = new ArrayList<>(ScanLibraryTest.shownTitles(screen, R.id.song_title, new LinkedHashSet<>()));

        View shuffle = screen.findViewById(R.id.iv_shuffle);
        assertTrue(shuffle.isShown());
        shuffle.performClick();
        assertTrue(PlayAudioTest.playUntil(() -> PlayQueueTest.playing() != null && PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 300, 10_000));
        // Shuffle mode (0), over every song of the tab.
        assertEquals(0, PlaybackManager2.getPlayMode(false));
        assertEquals(listed, new TreeSet<>(PlayQueueTest.queueTitles()));
        assertEquals(listed.size(), PlayQueueTest.queueTitles().size());
        // Played shuffled from the playing song on: the queue leaves the tab's order (7 songs: it keeps it 1 time in 5,040).
        assertEquals(PlayQueueTest.playing(), PlayQueueTest.queueTitles().get(0));
        assertNotEquals(tabOrder, PlayQueueTest.queueTitles());
        // The player's page opens on the playing song (CommonUtils.onPlayButtonClick).
        assertTrue(PlayAudioTest.playUntil(() -> {
            MotionAudioPlayerFragment player = PlaylistTest.find(main.getSupportFragmentManager(), MotionAudioPlayerFragment.class);
            return player != null && player.motionLayout.getCurrentState() == R.id.audio_detail_state;
        }, 5_000));
    }

    @Test
    public void shareFromASongsSheetSendsTheSong() throws Exception {
        View screen = startWithSongs("tune");
        View card = PlaylistTest.withText(screen, R.id.song_title, "tune");
        while (card.findViewById(R.id.iv_more) == null) {
            card = (View) card.getParent();
        }

        card.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((BottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag("song_bottom_sheet")).getDialog().getWindow().getDecorView();
        // Its header shows the song's title.
        assertTrue(PlaylistTest.withText(sheet, R.id.tv_title, "tune").isShown());
        ((View) PlaylistTest.withText(sheet, R.id.tv_title, main.getString(R.string.share)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("tune "));
        // The song's MediaStore row, which the receiving app may read.
        assertEquals(rows.get(0), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }
}
