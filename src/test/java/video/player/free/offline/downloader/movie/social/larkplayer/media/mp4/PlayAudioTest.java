package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.support.v4.media.session.PlaybackStateCompat;

import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.RedirectActivity;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.BasePlayer;
import app.core.CommonUtils;
import app.core.ExternalIntentRouter;
import app.core.PlaybackManager;
import app.core.PlaybackManager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSession;

/**
 * Music playback from the app's start: a song played as a click on its row in the songs list does
 * (SongsFragment.onMediaClick: CommonUtils.playMedia, then CommonUtils.onPlayButtonClick) plays in the bound playback
 * service's player, with its media session, its notification and the mini player; the player screen's next button
 * (CarouselButtonListener: PlaybackManager2.next) moves to the second song; the mini player's play button pauses and
 * resumes; a loss of audio focus pauses. Test data: two WAV files written into the device's storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class PlayAudioTest {

    /**
     * The device's audio output plays the frames written to an AudioTrack at its sample rate; Robolectric's shadow
     * reports every written frame as played at once, so a song would end as soon as it is decoded.
     */
    @Implements(AudioTrack.class)
    public static class RealTimeAudioTrack extends ShadowAudioTrack {
        @RealObject
        private AudioTrack track;
        private long playedNanos;
        private long startedAt = -1;

        @Implementation
        @Override
        protected void play() {
            super.play();
            startedAt = System.nanoTime();
        }

        @Implementation
        protected void pause() {
            if (startedAt >= 0) {
                playedNanos += System.nanoTime() - startedAt;
                startedAt = -1;
            }
            Shadow.directlyOn(track, AudioTrack.class, "pause");
        }

        @Implementation
        @Override
        protected void flush() {
            super.flush();
            playedNanos = 0;
            startedAt = startedAt >= 0 ? System.nanoTime() : -1;
        }

        @Implementation
        @Override
        protected int getPlaybackHeadPosition() {
            long nanos = playedNanos + (startedAt >= 0 ? System.nanoTime() - startedAt : 0);
            return (int) Math.min(super.getPlaybackHeadPosition(), nanos * track.getSampleRate() / 1_000_000_000L);
        }
    }

    /** The system's media session service hands a session's metadata to its controllers; Robolectric keeps them apart. */
    @Implements(MediaSession.class)
    public static class LinkedMediaSession extends ShadowMediaSession {
        static final Map<MediaSession.Token, MediaMetadata> METADATA = new HashMap<>();
        @RealObject
        private MediaSession session;

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            METADATA.put(session.getSessionToken(), metadata);
        }
    }

    @Implements(MediaController.class)
    public static class LinkedMediaController extends ShadowMediaController {
        @RealObject
        private MediaController controller;

        @Implementation
        @Override
        protected MediaMetadata getMetadata() {
            return LinkedMediaSession.METADATA.get(controller.getSessionToken());
        }
    }

    MainActivity main;
    PlaybackService service;
    PlaybackManager playback;
    BasePlayer player;
    MediaWrapper first;
    MediaWrapper second;

    /** Starts the app, makes two songs and plays the first as a click on its row in the songs list does. */
    void playFirstOfTwoSongs() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        main = AppLauncher.startMain();
        // The user grants the media permission that the app asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        first = song(music, "first", 30);
        second = song(music, "second", 30);
        List<MediaWrapper> songs = new ArrayList<>();
        songs.add(first);
        songs.add(second);

        // As SongsFragment.onMediaClick does for a click on a song row.
        assertTrue(CommonUtils.playMedia(first, songs, null, null));
        CommonUtils.onPlayButtonClick();

        service = PlaybackService.instance;
        playback = service.playbackDelegate;
        player = playback.controller.playerController.session.playerHolder.getPlayer();
        assertTrue(playUntil(() -> player.getPlaybackState() == 3 && player.getCurrentPosition() > 300, 10000));
    }

    /** The service ends with the test, as with the app's process: the next test starts afresh. */
    @After
    public void endApp() {
        if (service != null) {
            service.onDestroy();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    int sessionState() {
        return playback.mediaSessionHandler.getMediaSession().getController().getPlaybackState().getState();
    }

    @Test
    public void playsTheClickedSongAndMovesToTheNext() throws Exception {
        playFirstOfTwoSongs();
        assertTrue(playback.isPlaying());
        assertEquals(first, playback.getCurrentMedia());
        assertTrue(player.playInfo.videoUrl.endsWith("first.wav"));
        long position = player.getCurrentPosition();
        assertTrue(playUntil(() -> player.getCurrentPosition() > position + 300, 5000));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState());
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(playUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty(), 5000));
        assertEquals("first", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));

        // The mini player at the foot of the main screen shows the song (the main screen lays out its slot in a
        // background job at the start).
        assertTrue(playUntil(() -> main.findViewById(R.id.song_title) != null && main.findViewById(R.id.song_title).isShown(), 5000));
        TextView miniTitle = main.findViewById(R.id.song_title);
        assertEquals("first", miniTitle.getText().toString());

        // The player screen's next button.
        PlaybackManager2.next("play_detail", true);
        assertTrue(playUntil(() -> second.equals(playback.getCurrentMedia()) && player.getCurrentPosition() > 300, 10000));
        assertTrue(player.playInfo.videoUrl.endsWith("second.wav"));
        assertTrue(playback.isPlaying());
        assertTrue(playUntil(() -> "second".equals(shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE)), 5000));
        assertTrue(playUntil(() -> "second".equals(miniTitle.getText().toString()), 5000));
    }

    /** A song plays at the speed chosen for songs ("song_play_speed", as the player's speed sheet stores it). */
    @Test
    public void aSongPlaysAtTheSpeedChosenForSongs() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putFloat("song_play_speed", 1.5f).commit();
        playFirstOfTwoSongs();
        assertEquals(1.5f, playback.getSpeed(), 0.01f);
    }

    @Test
    public void theMiniPlayersButtonPausesAndResumes() throws Exception {
        playFirstOfTwoSongs();
        View button = main.findViewById(R.id.action_play_mini);
        button.performClick();
        assertTrue(playUntil(() -> !playback.isPlaying() && sessionState() == PlaybackStateCompat.STATE_PAUSED, 5000));
        long paused = player.getCurrentPosition();
        playUntil(() -> false, 500);
        assertEquals(paused, player.getCurrentPosition());

        button.performClick();
        assertTrue(playUntil(() -> playback.isPlaying() && player.getCurrentPosition() > paused + 300, 5000));
        assertEquals(first, playback.getCurrentMedia());
        assertEquals(PlaybackStateCompat.STATE_PLAYING, sessionState());
    }

    @Test
    public void anotherPlayerTakingAudioFocusPauses() throws Exception {
        playFirstOfTwoSongs();
        // The system tells the focus listener that the app registered when it started playing.
        AudioManager audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertTrue(playUntil(() -> !playback.isPlaying() && sessionState() == PlaybackStateCompat.STATE_PAUSED, 5000));
        long paused = player.getCurrentPosition();
        playUntil(() -> false, 500);
        assertEquals(paused, player.getCurrentPosition());
        assertEquals(first, playback.getCurrentMedia());
    }

    /**
     * The launcher's "Shuffle" shortcut of the app (RedirectActivity with ExternalIntentRouter.shuffleShortcut, as
     * the shortcut's intent starts it) loads the library's songs, not its videos, into the player's queue.
     */
    @Test
    public void theShuffleShortcutQueuesTheSongs() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        File root = Environment.getExternalStorageDirectory();
        MediaStoreStandIn store = MediaStoreStandIn.install();
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/one.wav"), 90), "audio/x-wav", 90_000, null, null);
        store.addVideo(ScanLibraryTest.write(new File(root, "Movies/clip.mp4"), new byte[200_000]), "video/mp4", 90_000, 320, 240);
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("one") != null && ScanLibraryTest.libraryMedia("clip") != null, 15_000));

        Robolectric.buildActivity(RedirectActivity.class, new Intent(ExternalIntentRouter.shuffleShortcut)).create();
        service = PlaybackService.instance;
        assertTrue(playUntil(() -> PlaybackManager2.getCurrentMedia() != null, 10_000));
        assertEquals("one", PlaybackManager2.getCurrentMedia().getTitle());
        assertEquals(1, PlaybackManager2.getPlaylist().size());
    }

    /** Runs the app as the device's clock runs (the player's work is timed on it) until the condition holds. */
    static boolean playUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** A mono 16-bit PCM WAV of the given seconds, and the audio item the library would hold for it. */
    static MediaWrapper song(File dir, String name, int seconds) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name + ".wav");
        int rate = 8000;
        int dataSize = rate * 2 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataSize).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(dataSize);
        for (int i = 0; i < rate * seconds; i++) {
            wav.putShort((short) (Math.sin(i * 2 * Math.PI * 440 / rate) * 8000));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
        return new MediaWrapper(Uri.fromFile(file), seconds * 1000L, MediaWrapper.TYPE_AUDIO, name);
    }
}
