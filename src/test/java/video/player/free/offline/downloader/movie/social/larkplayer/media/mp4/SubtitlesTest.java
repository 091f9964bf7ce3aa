package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.text.Cue;
import androidx.media3.ui.SubtitleView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.FileItem;
import app.core.JavaFileItem;
import app.core.PlaylistManager;
import app.core.StoragePaths;
import app.core.SubtitleTrack;
import app.core.VideoPlayerViewModel;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Subtitles in the video player: a .srt file beside a video is matched to it by the app's scan, the player picks it
 * up when the video plays and its subtitle view shows each cue at its time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class}, qualifiers = "w360dp-h800dp")
public class SubtitlesTest {

    /** The storage folder of the app's process: StoragePaths keeps the one it first sees, as on a device. */
    private static Path storage;
    private File root;
    private MediaStoreStandIn store;
    private VideoPlayerActivity player;

    @Before
    public void setUp() throws IOException {
        if (storage == null) {
            ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
            storage = Paths.get(StoragePaths.DEFAULT_PATH);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        root = Environment.getExternalStorageDirectory();
        ScanLibraryTest.delete(root);
        root.mkdirs();
        store = MediaStoreStandIn.install();
    }

    @After
    public void leaveTheApp() {
        // As PlayVideoTest leaves the app; the player screen is destroyed first, so that it stops listening.
        if (player != null) {
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            system.callActivityOnPause(player);
            system.callActivityOnStop(player);
            system.callActivityOnDestroy(player);
        }
        new PlayVideoTest().leaveTheApp();
        // Nothing of this test's library is left for the next start to restore.
        ScanLibraryTest.delete(root);
    }

    @Test
    public void subtitleBesideTheVideoShowsItsCueWhilePlaying() throws Exception {
        // A video (a WAV file that MediaStore types as video) and a subtitle of the same base name in its folder.
        File clip = ScanLibraryTest.writeWav(new File(root, "movies/holiday.mp4"), 600);
        store.addVideo(clip, "video/mp4", 600_000, 320, 240);
        // Its one cue lasts most of the video: the player here takes in audio far faster than real time.
        File srt = ScanLibraryTest.write(new File(root, "movies/holiday.srt"),
                "1\n00:00:01,000 --> 00:09:50,000\nWelcome to the beach\n".getBytes("UTF-8"));

        // The first start's scan, once the user grants the storage permission, matches the subtitle to the video.
        MainActivity main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        MediaWrapper[] video = new MediaWrapper[1];
        assertTrue(AppLauncher.waitFor(() -> (video[0] = ScanLibraryTest.libraryMedia("holiday")) != null
                && PlaylistManager.hasSubtitles(video[0]), 15_000));

        // The user taps the video's row in the Videos tab (as in PlayVideoTest, the playback service asks the tab to
        // open the player, which runs here as Android would run it).
        View[] row = new View[1];
        assertTrue(AppLauncher.waitFor(() -> (row[0] = row(main.getWindow().getDecorView(), video[0])) != null, 10_000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row[0].performClick());
        Intent[] started = new Intent[1];
        assertTrue(AppLauncher.waitFor(() -> (started[0] = nextPlayer(main)) != null, 10_000));
        player = Robolectric.buildActivity(VideoPlayerActivity.class, started[0]).setup().get();

        // The subtitle panel offers the video's subtitle (VideoMenuAction's subtitle list), the playback service loads
        // it with the video on its own (PlayWrapperTask), and once the clock passes 1 s the subtitle view shows the cue.
        List<?> offered = VideoPlayerViewModel.getCurrentPlaylist();
        assertEquals(1, offered.size());
        assertEquals(srt.getPath(), Uri.parse(((SubtitleTrack) offered.get(0)).getLanguage()).getPath());
        SubtitleView subtitles = player.playerFragment.playerView.subtitleView;
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shownText(subtitles).contains("Welcome to the beach");
        }, 15_000));
        assertTrue(subtitles.isShown());
    }

    @Test
    public void subtitleGoesToTheVideosWhoseNameItsNameHolds() throws Exception {
        // The videos of the library, as the subtitle store learns of them, and the subtitle files of the full scan
        // (MediaScanner2.runFullScan hands them to PlaylistManager.importSubtitles, keyed by their lower-cased URIs).
        MediaWrapper trip = libraryVideo("movies/trip.mp4");
        MediaWrapper numbered = libraryVideo("movies/07.mp4");
        Map<String, FileItem> found = new HashMap<>();
        for (String name : new String[] {"subs/trip.en.srt", "subs/07.srt", "subs/beach.srt"}) {
            File file = ScanLibraryTest.write(new File(root, name), "1\n00:00:01,000 --> 00:00:02,000\nHi\n".getBytes());
            found.put(Uri.fromFile(file).toString().toLowerCase(), new JavaFileItem(file.toPath(), null));
        }

        PlaylistManager.INSTANCE.importSubtitles(found, false);

        // "trip.en" holds "trip"; a short number as a video's name would match many files, so it matches none.
        List<?> tripSubtitles = PlaylistManager.getRelatedSubtitles(trip);
        assertEquals(1, tripSubtitles.size());
        assertEquals("trip.en", ((SubtitleTrack) tripSubtitles.get(0)).getLabel());
        assertEquals(List.of(), PlaylistManager.getRelatedSubtitles(numbered));
    }

    private MediaWrapper libraryVideo(String path) {
        File file = new File(root, path);
        MediaWrapper video = MediaWrapperUtils.createLocalVideo(Uri.fromFile(file), file.getName(), null, null, 60_000L,
                0L, 320, 240, 1, 1000L, file.getParent());
        PlaylistManager.getSubtitleStore().addMedia(video);
        return video;
    }

    /** The texts of the cues that the subtitle view draws. */
    private static String shownText(SubtitleView view) {
        List<Cue> cues = ReflectionHelpers.getField(view, "cues");
        StringBuilder text = new StringBuilder();
        for (Cue cue : cues) {
            text.append(cue.text);
        }
        return text.toString();
    }

    /** The row of the Videos list that shows the media. */
    private static View row(View view, MediaWrapper media) {
        if (view.getTag(R.id.viewholder_media) == media && view.isShown()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), media);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Intent nextPlayer(MainActivity main) {
        for (Intent next; (next = AppLauncher.nextStarted(main)) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(VideoPlayerActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }
}
