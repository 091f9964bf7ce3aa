package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;

import app.core.PlaybackManager2;
import app.core.PlayerSettings;

import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Floating playback: with auto-floating on (the settings switch, as SettingsTest turns it on), a video playing in the
 * player (opened as PlayVideoTest opens it, by a tap on the Videos tab) plays on in picture-in-picture when the user
 * leaves the player with the home key, and the picture-in-picture window's pause button pauses it. Closing the window
 * stops the video; with auto-floating off, leaving the player pauses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
public class VideoFloatingTest {

    private final PlayVideoTest video = new PlayVideoTest();

    @After
    public void leaveTheApp() {
        video.leaveTheApp();
    }

    /** The player playing a video of the Videos tab; the user presses home: the system's user-leaving hint, then pause. */
    private ActivityController<VideoPlayerActivity> playAndPressHome(boolean autoFloating) throws Exception {
        PlayerSettings.setAutoFloating(autoFloating);
        // A device with picture-in-picture.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        ActivityController<VideoPlayerActivity> player = PlayVideoTest.tapAndRunPlayer(AppLauncher.startMain(),
                PlayVideoTest.libraryVideo("Movies/clip.wav", 600));
        video.player = player.get();
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 0,
                10000));
        return player.userLeaving().pause();
    }

    /** The system tells the screen that it now shows in the picture-in-picture window, or no longer does. */
    private static void pictureInPictureChanged(VideoPlayerActivity player, boolean inPip) {
        player.onPictureInPictureModeChanged(inPip, player.getResources().getConfiguration());
    }

    /** The PendingIntent that the player made for a button of its picture-in-picture window, if it made one. */
    private static PendingIntent action(VideoPlayerActivity player, int requestCode, String action) {
        return PendingIntent.getBroadcast(player, requestCode, new Intent(action).setPackage(player.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
    }

    @Test
    public void homeKeyTakesThePlayingVideoIntoPictureInPictureWhosePauseButtonPauses() throws Exception {
        VideoPlayerActivity player = playAndPressHome(true).get();

        assertTrue(player.isInPictureInPictureMode());
        pictureInPictureChanged(player, true);
        long position = PlaybackManager2.getPosition();
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying()
                && PlaybackManager2.getPosition() > position + 300, 5000));
        assertFalse(player.isFinishing());

        // The window's pause button sends its action's PendingIntent, the one that the player made for it.
        PendingIntent pause = action(player, 104, "pause");
        assertNotNull(pause);
        pause.send();
        assertTrue(PlayAudioTest.playUntil(() -> !PlaybackManager2.isPlaying(), 5000));
        // The window's buttons follow: it now offers play, which plays on.
        PendingIntent[] play = new PendingIntent[1];
        assertTrue(PlayAudioTest.playUntil(() -> (play[0] = action(player, 102, "play")) != null, 5000));
        play[0].send();
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying(), 5000));
    }

    @Test
    public void closingThePictureInPictureWindowStopsTheVideoAndThePlayer() throws Exception {
        ActivityController<VideoPlayerActivity> player = playAndPressHome(true);
        pictureInPictureChanged(player.get(), true);

        // The user closes the window: the system stops the screen, then takes it out of picture-in-picture.
        player.stop();
        pictureInPictureChanged(player.get(), false);
        assertTrue(player.get().isFinishing());
        assertTrue(PlayAudioTest.playUntil(() -> !PlaybackManager2.isPlaying(), 5000));
    }

    @Test
    public void withAutoFloatingOffTheHomeKeyLeavesThePlayerAndPausesTheVideo() throws Exception {
        ActivityController<VideoPlayerActivity> player = playAndPressHome(false);

        assertFalse(player.get().isInPictureInPictureMode());
        player.stop();
        assertTrue(PlayAudioTest.playUntil(() -> !PlaybackManager2.isPlaying(), 5000));
        assertFalse(player.get().isFinishing());
    }
}
