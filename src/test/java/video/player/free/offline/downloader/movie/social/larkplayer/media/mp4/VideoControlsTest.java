package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.PlaybackManager2;
import androidx.media3.common.VideoSize;
import com.alvatix.exoplayer.impl.BasePlayerView;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVibrator;

/**
 * Controlling a playing video on the video player screen (opened as PlayVideoTest opens it, by a tap on a row of the
 * Videos tab): the user taps the screen to bring up its controls, then the controls' own views; or swipes and
 * double taps on the video itself (its VideoGestureLayout, which takes the touches).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
public class VideoControlsTest {

    private final PlayVideoTest video = new PlayVideoTest();
    private VideoPlayerActivity player;

    @After
    public void leaveTheApp() {
        video.player = player;
        video.leaveTheApp();
    }

    /** The player screen playing a video of the Videos tab. */
    private void playVideo() throws Exception {
        MainActivity main = AppLauncher.startMain();
        MediaWrapper media = PlayVideoTest.libraryVideo("Movies/clip.wav", 600);
        player = PlayVideoTest.tapAndOpenPlayer(main, media);
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 0,
                10000));
    }

    /** A finger put down on the middle of the video and lifted; the tap counts once no second tap can follow. */
    private void tapVideo() throws Exception {
        View screen = player.findViewById(R.id.cl_player);
        long now = SystemClock.uptimeMillis();
        float x = screen.getWidth() / 2f;
        float y = screen.getHeight() / 2f;
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        PlayAudioTest.playUntil(() -> false, 500);
    }

    /** A finger put down on the video at (x0, y0), moved to (x1, y1) in ten steps and lifted. */
    private void swipe(float x0, float y0, float x1, float y1) throws Exception {
        View screen = player.findViewById(R.id.cl_player);
        long down = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x1, y1, 0));
        PlayAudioTest.playUntil(() -> false, 500);
    }

    /** Two taps at (x, y), the second 150 ms after the first. */
    private void doubleTap(float x, float y) throws Exception {
        View screen = player.findViewById(R.id.cl_player);
        long now = SystemClock.uptimeMillis();
        for (long at : new long[] {now, now + 150}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
            screen.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        PlayAudioTest.playUntil(() -> false, 1000);
    }

    private boolean shown(int id) {
        return player.findViewById(id).isShown();
    }

    /**
     * Taps the shown row of the player's panels that reads the given text; while none shows, the user scrolls the
     * more panel's list on.
     */
    private boolean tapText(int text) {
        ArrayList<View> found = new ArrayList<>();
        player.getWindow().getDecorView().findViewsWithText(found, player.getString(text), View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            for (Object v = view; view.isShown() && v instanceof View; v = ((View) v).getParent()) {
                if (((View) v).hasOnClickListeners()) {
                    return ((View) v).performClick();
                }
            }
        }
        View list = player.findViewById(R.id.rv_content_list);
        if (list != null && list.isShown()) {
            list.scrollBy(0, list.getHeight() / 2);
        }
        return false;
    }

    @Test
    public void playButtonPausesAndResumes() throws Exception {
        playVideo();
        // The controls hide while the video plays; a tap on the video brings them up.
        assertTrue(PlayAudioTest.playUntil(() -> !shown(R.id.play_control_middle), 5000));
        tapVideo();
        View play = player.findViewById(R.id.play_control_middle);
        assertTrue(play.isShown());

        assertTrue(play.performClick());
        assertTrue(PlayAudioTest.playUntil(() -> !PlaybackManager2.isPlaying(), 5000));
        long paused = PlaybackManager2.getPosition();
        PlayAudioTest.playUntil(() -> false, 500);
        assertFalse(PlaybackManager2.isPlaying());
        assertTrue(PlaybackManager2.getPosition() - paused < 100);

        assertTrue(play.performClick());
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying()
                && PlaybackManager2.getPosition() > paused + 300, 5000));
    }

    @Test
    public void speedChoiceChangesThePlayersSpeed() throws Exception {
        playVideo();
        tapVideo();
        // The speed button opens the speed panel, whose 1.5x label the user taps.
        assertTrue(((View) player.findViewById(R.id.tv_port_speed).getParent()).performClick());
        assertTrue(PlayAudioTest.playUntil(() -> player.findViewById(R.id.tv_speed_1_5) != null
                && shown(R.id.tv_speed_1_5), 5000));
        // The panel's pieces are on screen with a size, apart: the slow button, the bar and the fast button from left
        // to right, the speed labels under the bar.
        int[] pieces = {R.id.iv_speed_slow, R.id.seekbar_speed, R.id.iv_speed_fast, R.id.tv_speed_0_5, R.id.tv_speed_3_0};
        Rect[] at = new Rect[pieces.length];
        for (int i = 0; i < pieces.length; i++) {
            at[i] = new Rect();
            assertTrue(shown(pieces[i]) && player.findViewById(pieces[i]).getGlobalVisibleRect(at[i]) && !at[i].isEmpty());
        }
        assertTrue(at[0].right <= at[1].left && at[1].right <= at[2].left && at[3].top >= at[1].bottom && at[3].right <= at[4].left);
        // The bar opens at the playing speed, 1.0x.
        assertEquals(5, ((SeekBar) player.findViewById(R.id.seekbar_speed)).getProgress());
        assertTrue(player.findViewById(R.id.tv_speed_1_5).performClick());

        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getPlaybackSpeed() == 1.5f, 5000));
        assertEquals(1.5f, PlaybackManager2.localPlayer().player.getPlaybackParameters().speed, 0f);
        assertEquals("1.5x", ((TextView) player.findViewById(R.id.tv_port_speed)).getText().toString());
        assertTrue(PlaybackManager2.isPlaying());
    }

    @Test
    public void loopOneFromTheMorePanelPlaysTheVideoAgain() throws Exception {
        MainActivity main = AppLauncher.startMain();
        MediaWrapper media = PlayVideoTest.libraryVideo("Movies/one.wav", 2);
        player = PlayVideoTest.tapAndOpenPlayer(main, media, PlayVideoTest.libraryVideo("Movies/two.wav", 2));
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying(), 10000));
        tapVideo();
        // The header's more button opens the more panel; its Play mode row offers the modes, of which the user taps
        // Loop one.
        assertTrue(((ViewGroup) player.findViewById(R.id.ll_head_action)).getChildAt(0).performClick());
        assertTrue(PlayAudioTest.playUntil(() -> tapText(R.string.play_mode), 5000));
        assertTrue(PlayAudioTest.playUntil(() -> tapText(R.string.loop_one), 5000));

        // At its end the video starts again from its beginning, not the next one of the queue.
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getPosition() > 1500, 10000));
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 0
                && PlaybackManager2.getPosition() < 1000, 10000));
        assertEquals(media, PlaybackManager2.getCurrentMedia());
        assertEquals(2, PlaybackManager2.getPlaylist().size());
    }

    @Test
    public void fullScreenScaleFromTheMorePanelFillsTheScreen() throws Exception {
        playVideo();
        tapVideo();
        // The more panel's Adjust row offers the scales; the user taps Full screen.
        assertTrue(((ViewGroup) player.findViewById(R.id.ll_head_action)).getChildAt(0).performClick());
        assertTrue(PlayAudioTest.playUntil(() -> tapText(R.string.scale_adjust), 5000));
        assertTrue(PlayAudioTest.playUntil(() -> tapText(R.string.scale_full_screen), 5000));

        // The picture fills the screen, cropped. This video is a sound without a picture track, so the player has no
        // picture size to lay out; the preview picture (the frame shown while seeking) is laid out anew.
        ImageView preview = player.findViewById(R.id.iv_video_preview);
        assertTrue(PlayAudioTest.playUntil(() -> preview.getScaleType() == ImageView.ScaleType.CENTER_CROP, 5000));
        assertTrue(PlaybackManager2.isPlaying());
    }

    @Test
    public void fullScreenScaleOfAWideVideoKeepsItWide() throws Exception {
        playVideo();
        // The player reports a 1920 x 1080 picture, as it does for a video with a picture track.
        View frame = player.findViewById(R.id.video_frame);
        ViewParent view = frame.getParent();
        while (!(view instanceof BasePlayerView)) {
            view = view.getParent();
        }
        ((BasePlayerView) view).listenerSetter.onVideoSizeChanged(new VideoSize(1920, 1080));
        tapVideo();
        assertTrue(((ViewGroup) player.findViewById(R.id.ll_head_action)).getChildAt(0).performClick());
        assertTrue(PlayAudioTest.playUntil(() -> tapText(R.string.scale_adjust), 5000));
        assertTrue(PlayAudioTest.playUntil(() -> tapText(R.string.scale_full_screen), 5000));

        // The frame fills the screen, cropped, and keeps the picture's 16:9 shape.
        assertTrue(PlayAudioTest.playUntil(() -> frame.getHeight() > 0
                && Math.abs((float) frame.getWidth() / frame.getHeight() - 16f / 9f) < 0.05f, 5000));
    }

    @Test
    public void lockHidesTheControlsUntilUnlocked() throws Exception {
        playVideo();
        tapVideo();
        assertTrue(((View) player.findViewById(R.id.iv_port_lock).getParent()).performClick());

        // Locked: the controls go, and a tap on the video brings up only the unlock button.
        assertTrue(PlayAudioTest.playUntil(() -> !shown(R.id.play_control_middle), 5000));
        tapVideo();
        assertTrue(shown(R.id.iv_unlock));
        assertFalse(shown(R.id.play_control_middle));

        assertTrue(((View) player.findViewById(R.id.iv_unlock).getParent()).performClick());
        assertTrue(PlayAudioTest.playUntil(() -> shown(R.id.play_control_middle) && !shown(R.id.iv_unlock), 5000));
        assertTrue(PlaybackManager2.isPlaying());
    }
    @Test
    public void horizontalSwipeSeeksFromWhereTheVideoIs() throws Exception {
        playVideo();
        View screen = player.findViewById(R.id.cl_player);
        float y = screen.getHeight() / 2f;
        // A swipe to the right over half the screen's width moves the 10-minute video on by half of it.
        long before = PlaybackManager2.getPosition();
        swipe(screen.getWidth() * 0.2f, y, screen.getWidth() * 0.7f, y);
        long first = PlaybackManager2.getPosition();
        assertTrue(first > before + 200000);
        assertTrue(PlaybackManager2.isPlaying());

        // Later a short swipe to the right moves it on again from where it plays then.
        PlayAudioTest.playUntil(() -> false, 2000);
        swipe(screen.getWidth() * 0.2f, y, screen.getWidth() * 0.3f, y);
        assertTrue(PlaybackManager2.getPosition() > first + 30000);
    }

    @Test
    public void verticalSwipeOnTheRightChangesTheVolume() throws Exception {
        // The device's media volume stands at 7 of its 15 steps.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        playVideo();
        View screen = player.findViewById(R.id.cl_player);
        float x = screen.getWidth() * 0.8f;
        int before = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        // A short swipe up on the right half brings up the volume bar and raises the volume.
        swipe(x, screen.getHeight() * 0.6f, x, screen.getHeight() * 0.55f);
        assertTrue(shown(R.id.vb_volume));
        int raised = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(raised > before && raised < 15);

        // A long one takes it to the stream's top and on to the loudest boost; a swipe down lowers it.
        swipe(x, screen.getHeight() * 0.8f, x, screen.getHeight() * 0.2f);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(6000, PlaybackManager2.getLoudnessGain());
        swipe(x, screen.getHeight() * 0.2f, x, screen.getHeight() * 0.5f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) < 15);
        assertEquals(0, PlaybackManager2.getLoudnessGain());
        assertTrue(PlaybackManager2.isPlaying());
    }
    @Test
    public void volumeKeysTakingTheStreamToItsTopGiveATick() throws Exception {
        // The device's media volume stands at 13 of its 15 steps; the volume-up key raises it a step a press.
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 13, 0);
        playVideo();
        Vibrator vibrator = player.getSystemService(Vibrator.class);
        ShadowVibrator.reset();
        for (int i = 0; i < 5 && audio.getStreamVolume(AudioManager.STREAM_MUSIC) < 15; i++) {
            player.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            PlayAudioTest.playUntil(() -> false, 300);
        }

        // At the stream's top, before any boost, the device ticks.
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(0, PlaybackManager2.getLoudnessGain());
        assertNotNull(shadowOf(vibrator).getPattern());
    }
    @Test
    public void verticalSwipeOnTheLeftChangesTheBrightness() throws Exception {
        playVideo();
        View screen = player.findViewById(R.id.cl_player);
        float x = screen.getWidth() * 0.2f;
        float before = player.getWindow().getAttributes().screenBrightness;

        // A swipe up on the left half brings up the brightness bar and brightens the screen; a second, shorter one
        // brightens it on from there.
        swipe(x, screen.getHeight() * 0.6f, x, screen.getHeight() * 0.5f);
        assertTrue(shown(R.id.vb_brightness));
        float raised = player.getWindow().getAttributes().screenBrightness;
        assertTrue(raised > before);
        swipe(x, screen.getHeight() * 0.6f, x, screen.getHeight() * 0.55f);
        assertTrue(player.getWindow().getAttributes().screenBrightness > raised);
    }
    @Test
    public void doubleTapOnASideSeeksTenSeconds() throws Exception {
        playVideo();
        View screen = player.findViewById(R.id.cl_player);
        // A double tap on the right side moves the video on by ten seconds, one on the left side back by ten.
        long before = PlaybackManager2.getPosition();
        doubleTap(screen.getWidth() * 0.9f, screen.getHeight() / 2f);
        long on = PlaybackManager2.getPosition();
        assertTrue(on > before + 9000 && on < before + 12000);
        doubleTap(screen.getWidth() * 0.1f, screen.getHeight() / 2f);
        assertTrue(PlaybackManager2.getPosition() < on - 8000);
        assertTrue(PlaybackManager2.isPlaying());
    }
}
