package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.MediaDatabase;
import app.core.PlaybackManager2;
import app.core.PlaybackServiceConnector;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.feature.player.SingleProcessModePlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Playing a video: a tap on a row of the Videos list queues the row's video in the playback service, the service asks
 * the Videos tab to open the video player, and the player shows and plays the video with the app's ExoPlayer. Then the
 * rules it rests on: a partly watched video resumes, also one left with back, a file that no extractor reads takes the
 * error path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
public class PlayVideoTest {

    /**
     * Android's AudioManager takes "key=value" pairs without a closing ';' (the playback service sets "bgm_state=true"
     * when it gains audio focus); Robolectric's shadow rejects them.
     */
    @Implements(AudioManager.class)
    public static class LenientAudioManager extends ShadowAudioManager {
        @Implementation
        @Override
        protected void setParameters(String keyValuePairs) {
            super.setParameters(keyValuePairs.endsWith(";") ? keyValuePairs : keyValuePairs + ";");
        }
    }

    VideoPlayerActivity player;

    /**
     * The user leaves the app and the system ends its process: its screens, its playback service and the service's
     * connections, which the app keeps in statics that outlive a test here (Robolectric keeps the process).
     */
    @After
    public void leaveTheApp() {
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        for (Activity screen : new Activity[] {player, MainActivity.instance}) {
            if (screen != null && !screen.isDestroyed()) {
                system.callActivityOnPause(screen);
                system.callActivityOnStop(screen);
                system.callActivityOnDestroy(screen);
            }
        }
        if (PlaybackService.instance != null) {
            PlaybackService.instance.onDestroy();
        }
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(),
                SingleProcessModePlaybackService.class);
        for (PlaybackServiceConnector connection : PlaybackManager2.connector.connections.values()) {
            connection.serviceConnection.onServiceDisconnected(service);
        }
    }

    @Test
    public void tappedVideoOpensThePlayerAndPlays() throws Exception {
        MainActivity main = AppLauncher.startMain();
        MediaWrapper video = libraryVideo("Movies/clip.wav", 600);
        ExoPlayer exo = PlaybackManager2.localPlayer().player;
        boolean[] played = {false};
        exo.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                played[0] |= isPlaying;
            }
        });

        player = tapAndOpenPlayer(main, video);

        assertTrue(player.playerFragment.playerView.isShown());
        // The engine plays the video and its position moves on.
        assertTrue(AppLauncher.waitFor(() -> advanceClock() && played[0] && PlaybackManager2.getPosition() > 0, 10000));
        assertEquals(video, PlaybackManager2.getCurrentMedia());
        assertTrue(exo.getPlayWhenReady());
        assertNull(exo.getPlayerError());
    }

    @Test
    public void partlyWatchedVideoResumesWhereItStopped() throws Exception {
        MainActivity main = AppLauncher.startMain();
        MediaWrapper video = libraryVideo("Movies/film.wav", 600);
        // The library keeps how far the video was watched: half of it, so it resumes there
        // (VideoUtils.isEligibleForResume).
        video.playbackPosition = 300000;

        player = tapAndOpenPlayer(main, video);

        // Read as soon as the player has the video, before it plays on.
        ExoPlayer exo = PlaybackManager2.localPlayer().player;
        assertTrue(AppLauncher.waitFor(() -> exo.getCurrentMediaItem() != null, 10000));
        long position = exo.getCurrentPosition();
        assertTrue(position >= 300000 && position < 400000);
        // and plays on from there.
        assertTrue(exo.getPlayWhenReady());
        assertTrue(AppLauncher.waitFor(() -> advanceClock() && PlaybackManager2.getPosition() > position, 10000));
    }

    /**
     * A video of the library, played a few seconds and left with back: the next tap on its row keeps how far it was
     * watched (its row and media_table) and resumes there.
     */
    @Test
    public void videoLeftWithBackResumesWhereItWasLeft() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        File file = ScanLibraryTest.writeWav(new File(Environment.getExternalStorageDirectory(), "Movies/trip.wav"), 240);
        MediaStoreStandIn.install().addVideo(file, "video/mp4", 240_000, 320, 240);
        MainActivity main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("trip") != null, 15_000));
        MediaWrapper video = ScanLibraryTest.libraryMedia("trip");

        ActivityController<VideoPlayerActivity> screen = tapAndRunPlayer(main, video);
        player = screen.get();
        assertTrue(AppLauncher.waitFor(() -> advanceClock() && PlaybackManager2.getPosition() >= 2500, 10000));
        player.onBackPressed();
        assertTrue(player.isFinishing());
        screen.pause().stop().destroy();
        long left = PlaybackManager2.getPosition();
        assertTrue(left >= 2500);
        // Back on the main screen, Android ends the shared-element exit that the player's start began there (its views
        // lay out again as the screen resumes; Robolectric leaves the main screen as it was).
        ((ViewGroup) main.getWindow().getDecorView()).suppressLayout(false);

        // The next tap on the row keeps how far the left video was watched (the library's row and media_table: the
        // service keeps the position of the media it leaves), and the video plays on from there.
        player = tapAndOpenPlayer(main, video);
        assertTrue(video.getPlaybackPosition() >= left);
        assertTrue(AppLauncher.waitFor(() -> keptPosition(video) >= left, 5000));
        ExoPlayer exo = PlaybackManager2.localPlayer().player;
        assertTrue(AppLauncher.waitFor(() -> exo.getPlaybackState() == Player.STATE_READY, 10000));
        assertTrue(exo.getCurrentPosition() + " from " + left, exo.getCurrentPosition() >= left && exo.getCurrentPosition() < left + 5000);
    }

    /** media_table's kept position of the video. */
    private static long keptPosition(MediaWrapper video) {
        try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                "SELECT time FROM media_table WHERE _id = ?", new String[]{video.getOrLoadUri().toString()})) {
            return c.moveToFirst() ? c.getLong(0) : -1;
        }
    }

    @Test
    public void fileThatCannotBePlayedTakesTheErrorPath() throws Exception {
        MainActivity main = AppLauncher.startMain();
        MediaWrapper video = libraryVideo("Movies/broken.mp4", 1);
        String path = video.getOrLoadUri().getPath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(new byte[4096]);
        }

        player = tapAndOpenPlayer(main, video);

        // No extractor reads the file: the service marks the video as failed to play and stops, and its row in the
        // Videos list turns to the warning.
        assertTrue(AppLauncher.waitFor(() -> advanceClock() && video.playErrorStatus == 1, 10000));
        assertFalse(PlaybackManager2.isPlaying());
        View warning = row(find(main.getSupportFragmentManager(), VideoGridFragment.class), video)
                .findViewById(R.id.ml_iv_warning);
        assertTrue(AppLauncher.waitFor(() -> warning.getVisibility() == View.VISIBLE, 5000));
    }

    private static boolean advanceClock() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
    }

    /**
     * The Videos tab lists the library's video (its adapter takes the list, as the tab's list update does), the row
     * shows, and the user taps it: the tab's adapter (VideoGridAdapter) registers the tab for the playback service's
     * open-player message and queues the video (CommonUtils.playMediaList); on the message the tab starts
     * VideoPlayerActivity, which runs here as Android would run it. Further videos of the list follow it in the queue.
     */
    static VideoPlayerActivity tapAndOpenPlayer(MainActivity main, MediaWrapper video, MediaWrapper... others)
            throws Exception {
        return tapAndRunPlayer(main, video, others).get();
    }

    /** As tapAndOpenPlayer, with the controller that runs the player screen's life (as the system would). */
    static ActivityController<VideoPlayerActivity> tapAndRunPlayer(MainActivity main, MediaWrapper video,
            MediaWrapper... others)
            throws Exception {
        VideoGridFragment videos = find(main.getSupportFragmentManager(), VideoGridFragment.class);
        ArrayList<MediaWrapper> list = new ArrayList<>();
        list.add(video);
        Collections.addAll(list, others);
        videos.mVideoAdapter.setItems(list);
        // The list lays its rows out at the next frames.
        assertTrue(AppLauncher.waitFor(() -> advanceClock() && row(videos, video) != null, 10000));
        // A moment passes before the tap (the row ignores taps closer than its debounce interval to the last one).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(row(videos, video).performClick());
        Intent[] started = new Intent[1];
        assertTrue(AppLauncher.waitFor(() -> (started[0] = nextStarted(main, VideoPlayerActivity.class)) != null,
                10000));
        return Robolectric.buildActivity(VideoPlayerActivity.class, started[0]).setup();
    }

    /** The next activity that the screen started, of the given class; others (the permission dialog) pass. */
    static Intent nextStarted(Activity screen, Class<?> type) {
        for (Intent next; (next = AppLauncher.nextStarted(screen)) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    /** The row of the list that shows the media (a row that the list is taking away takes no taps). */
    private static View row(VideoGridFragment videos, MediaWrapper media) {
        for (int i = 0; i < videos.recyclerView.getChildCount(); i++) {
            View child = videos.recyclerView.getChildAt(i);
            if (child.getTag(R.id.viewholder_media) == media
                    && videos.recyclerView.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                return child;
            }
        }
        return null;
    }

    private static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * A video of the library, as the media scan builds a row of the Videos list from MediaStore (content id 1), its
     * file an 8 kHz 8-bit mono WAV of the given seconds; the user has granted the media permissions that the app asks
     * for.
     */
    static MediaWrapper libraryVideo(String path, int seconds) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE);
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
        return MediaWrapperUtils.createLocalVideo(Uri.fromFile(file), file.getName(), null, null, seconds * 1000L,
                file.lastModified(), 320, 240, 1, file.length(), file.getParent());
    }
}
