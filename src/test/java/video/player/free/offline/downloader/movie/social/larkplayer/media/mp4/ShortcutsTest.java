package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Environment;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import app.core.MediaRepository;
import app.core.PlaybackManager2;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.MainFragment;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * The launcher's shortcuts of the app, as its launcher entry publishes them (the entry's android.app.shortcuts
 * meta-data): a long press on the icon offers them and a tap sends the shortcut's intent. Shuffle plays every song
 * shuffled, ContinuePlay plays the last song again, LikedSong opens the liked songs page and plays them, RecentVideo
 * shows the Videos tab and plays the latest watched video. Sent while the main screen is up (RedirectActivity acts on
 * it) or after it has gone (MainActivity acts on it as it starts: AppTaskRunner case 7).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class ShortcutsTest {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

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
        leaveMain();
    }

    /** The main screen ends (the user leaves it with back); the app's process, its library and player stay. */
    private void leaveMain() {
        if (main != null && !main.isDestroyed()) {
            main.finish();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        }
    }

    /** Starts the app with the songs and videos in the device's storage, the media permissions granted. */
    private void startWith(List<String> songs, List<String> videos) throws Exception {
        for (String title : songs) {
            store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/" + title + ".wav"), 90), "audio/x-wav", 90_000, "Artist", "Album");
        }
        for (String title : videos) {
            // A WAV in an .mp4 file: the player's extractors read it by its content.
            store.addVideo(ScanLibraryTest.writeWav(new File(root, "Movies/" + title + ".mp4"), 90), "video/mp4", 90_000, 320, 240);
        }
        main = AppLauncher.startMain();
        if (shadowOf(main).getLastRequestedPermission() != null) {
            ScanLibraryTest.grantRequestedPermissions(main);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertTrue(AppLauncher.waitFor(() -> songs.stream().allMatch(t -> ScanLibraryTest.libraryMedia(t) != null)
                && videos.stream().allMatch(t -> ScanLibraryTest.libraryMedia(t) != null), 15_000));
    }

    /** The launcher entry's published shortcut of that id: its intent, as the launcher sends it on a tap. */
    private static Intent shortcut(String id) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityInfo entry = pm.getActivityInfo(pm.resolveActivity(launch, 0).getComponentInfo().getComponentName(), PackageManager.GET_META_DATA);
        assertNotNull("no shortcuts on the launcher entry", entry.metaData);
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(entry.metaData.getInt("android.app.shortcuts"));
        String shortcutId = null;
        for (int event = xml.next(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event != XmlPullParser.START_TAG) {
                continue;
            }
            if ("shortcut".equals(xml.getName())) {
                shortcutId = xml.getAttributeValue(ANDROID, "shortcutId");
            } else if ("intent".equals(xml.getName()) && id.equals(shortcutId)) {
                return new Intent(xml.getAttributeValue(ANDROID, "action"))
                        .setClassName(xml.getAttributeValue(ANDROID, "targetPackage"), xml.getAttributeValue(ANDROID, "targetClass"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        throw new AssertionError("no shortcut " + id);
    }

    /** Taps the shortcut: the screen it names runs, and a main screen that it starts runs too. */
    private Activity tap(String id) throws Exception {
        Intent intent = shortcut(id);
        Activity entry = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .create().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (main == null || main.isDestroyed()) {
            Intent next = AppLauncher.nextStarted(entry);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(entry.isFinishing());
        return entry;
    }

    private String tab() {
        return ((MainFragment) main.getSupportFragmentManager().findFragmentByTag("main_pager")).getCurrentTab();
    }

    @Test
    public void shuffleThenContinuePlay() throws Exception {
        startWith(List.of("a", "b", "c"), List.of());

        tap("Shuffle");
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 300, 10_000));
        assertEquals(Set.of("a", "b", "c"), new TreeSet<>(PlayQueueTest.queueTitles()));
        assertEquals("Music", tab());
        String song = PlayQueueTest.playing();

        // The user pauses and leaves the app; ContinuePlay later starts its main screen again on the Songs tab.
        PlaybackManager2.pause();
        assertTrue(PlayAudioTest.playUntil(() -> !PlaybackManager2.isPlaying(), 5_000));
        leaveMain();
        tap("ContinuePlay");
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying(), 10_000));
        assertEquals(song, PlayQueueTest.playing());
        assertTrue(AppLauncher.waitFor(() -> "Music".equals(tab()), 5_000));
    }

    @Test
    public void likedSongOpensTheLikedSongsAndPlaysThem() throws Exception {
        startWith(List.of("a", "b"), List.of());
        // The user liked "b" earlier (as the liked songs page's "Add songs" likes it).
        MediaWrapper liked = ScanLibraryTest.libraryMedia("b");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> MediaRepository.getInstance().queueSource.replaceItems(List.of(liked), true, continuation));

        Activity entry = tap("LikedSong");
        Intent page = AppLauncher.nextStarted(entry);
        while (page != null && page.getStringExtra("fragment_name_key") == null) {
            page = AppLauncher.nextStarted(entry);
        }
        assertNotNull(page);
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying() && "b".equals(PlayQueueTest.playing()), 10_000));
        assertEquals(List.of("b"), PlayQueueTest.queueTitles());
        assertEquals("Music", tab());
    }

    @Test
    public void recentVideoShowsTheVideosTabAndPlaysTheLatestVideo() throws Exception {
        startWith(List.of("a"), List.of("old", "new"));
        // The user watched "new", then shuffled the songs (Shuffle shows the Songs tab).
        PlayVideoTest.tapAndOpenPlayer(main, ScanLibraryTest.libraryMedia("new")).finish();
        tap("Shuffle");
        assertTrue(PlayAudioTest.playUntil(() -> "a".equals(PlayQueueTest.playing()), 10_000));
        assertEquals("Music", tab());

        tap("RecentVideo");
        assertTrue(PlayAudioTest.playUntil(() -> "new".equals(PlayQueueTest.playing()), 10_000));
        assertEquals("Video", tab());
    }
}
