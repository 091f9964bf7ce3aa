package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import app.core.PlaybackManager2;
import app.core.PlayerNavigator;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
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

/**
 * Opening a media file from another app: the other app sends ACTION_VIEW (or ACTION_SEND) with the file's uri and
 * MIME type, the system picks the activity by the manifest's intent filters (RedirectActivity), and the app routes it
 * (RedirectActivity.handleIntent, MainActivity.handleMediaShare, ExternalIntentRouter.openMediaUri): a video to the
 * video player, a song to the playback service. The test runs each activity that the app starts as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
public class OpenWithTest {

    /** Stands in for another app (a file manager) that hands out its files through a content provider of its own. */
    public static class OtherAppFiles extends ContentProvider {
        static final String AUTHORITY = "com.example.filemanager.files";

        @Override
        public boolean onCreate() {
            return true;
        }

        private static File file(Uri uri) {
            return new File(Environment.getExternalStorageDirectory(), uri.getPath());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /** As such providers do: the name and size of the file, no path. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[] {file(uri).getName(), file(uri).length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Activity> screens = new ArrayList<>();

    /** The user has used the app before: it runs, with the media permissions granted. */
    @Before
    public void startApp() throws Exception {
        screens.add(AppLauncher.startMain());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The app's process ends with the test: its screens and its playback service. */
    @After
    public void endApp() {
        for (Activity screen : screens) {
            close(screen);
        }
        if (PlaybackService.instance != null) {
            PlaybackService.instance.onDestroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoFromAFileManagerPlaysInTheVideoPlayer() throws Exception {
        Robolectric.setupContentProvider(OtherAppFiles.class, OtherAppFiles.AUTHORITY);
        wav("Download/clip.mp4", 600);
        Uri uri = Uri.parse("content://" + OtherAppFiles.AUTHORITY + "/Download/clip.mp4");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/mp4")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Activity entry = open(view);
        VideoPlayerActivity player = (VideoPlayerActivity) next(entry, VideoPlayerActivity.class);

        assertTrue(player.playerFragment.playerView.isShown());
        assertPlays(uri);
        assertTrue(PlaybackManager2.localPlayer().player.getPlayWhenReady());
        assertNull(PlaybackManager2.localPlayer().player.getPlayerError());
    }

    @Test
    public void songFromAChatPlaysInThePlaybackService() throws Exception {
        Uri uri = Uri.fromFile(wav("Download/voice.wav", 600));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/x-wav");

        // RedirectActivity hands the song to the main screen, which plays it in the service.
        next(open(view), MainActivity.class);

        assertPlays(uri);
        assertTrue(PlaybackService.instance.playbackDelegate.isPlaying());
    }

    @Test
    @Config(shadows = {PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
    public void songFromAFileManagerShowsItsNameInTheMiniPlayer() throws Exception {
        Robolectric.setupContentProvider(OtherAppFiles.class, OtherAppFiles.AUTHORITY);
        wav("Download/tune.wav", 600);
        Uri uri = Uri.parse("content://" + OtherAppFiles.AUTHORITY + "/Download/tune.wav");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "audio/x-wav")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        next(open(view), MainActivity.class);

        assertPlays(uri);
        // The main screen's player bar opens, as for a tap on the playing song (CommonUtils.onMediaClick).
        MainActivity main = MainActivity.instance;
        PlayerNavigator.showPlayer(main);
        assertTrue(PlayAudioTest.playUntil(() -> main.findViewById(R.id.song_title) != null
                && main.findViewById(R.id.song_title).isShown(), 5000));
        assertEquals("tune", ((TextView) main.findViewById(R.id.song_title)).getText().toString());
    }

    @Test
    public void videoSharedWhileTheAppIsClosedOpensThroughTheMainScreen() throws Exception {
        // The user left the app (its main screen is gone); a chat shares a video with it.
        close(MainActivity.instance);
        Uri uri = Uri.fromFile(wav("Download/shared.mp4", 600));
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri);

        Activity main = next(open(send), MainActivity.class);
        next(main, VideoPlayerActivity.class);

        assertPlays(uri);
    }

    private static void assertPlays(Uri uri) throws InterruptedException {
        assertTrue(AppLauncher.waitFor(() -> advanceClock() && PlaybackManager2.isPlaying()
                && PlaybackManager2.getPosition() > 0, 10000));
        assertEquals(uri, PlaybackManager2.getCurrentMedia().getOrLoadUri());
    }

    /** The system resolves the intent through the manifest's filters and runs the activity it picks. */
    private Activity open(Intent intent) throws Exception {
        ActivityInfo picked = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        String target = picked.targetActivity != null ? picked.targetActivity : picked.name;
        return run(Class.forName(target), intent);
    }

    /** Runs the next activity of the given class that the screen started; others (the permission dialog) pass. */
    private Activity next(Activity screen, Class<?> type) throws Exception {
        for (Intent started; (started = AppLauncher.nextStarted(screen)) != null; ) {
            if (type.getName().equals(started.getComponent().getClassName())) {
                return run(type, started);
            }
        }
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    private Activity run(Class<?> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
        screens.add(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void close(Activity screen) {
        if (screen != null && !screen.isDestroyed()) {
            Instrumentation system = InstrumentationRegistry.getInstrumentation();
            system.callActivityOnPause(screen);
            system.callActivityOnStop(screen);
            system.callActivityOnDestroy(screen);
        }
    }

    private static boolean advanceClock() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /**
     * An 8 kHz 8-bit mono WAV of the given seconds in the device's storage (the player's extractors read it whatever
     * the file's name).
     */
    private static File wav(String path, int seconds) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        int samples = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
                .putShort((short) 1).putShort((short) 8);
        b.put("data".getBytes()).putInt(samples);
        for (int i = 0; i < samples; i++) {
            b.put((byte) (128 + 20 * Math.sin(i * 2 * Math.PI * 440 / 8000)));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(b.array());
        }
        return file;
    }
}
