package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.AppPrefs;
import app.core.MediaDatabase;
import app.core.MediaRepository;
import app.core.PlaybackManager2;
import app.core.PlaylistManager;
import app.core.SystemUtils;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.other.power.PowerSavingModeActivity;
import com.tordevio.larkplayer.module.other.setting.BatteryGuideActivity;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;

import androidx.fragment.app.DialogFragment;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Music controlled from outside the lists while a song plays (started as PlayAudioTest starts it): the full player
 * screen that a tap on the mini player opens (its play, seek bar, next, previous, like and queue controls, tapped; its
 * more sheet's delete), the mini player's next and close buttons (MotionBarClickListener), the
 * playback notification's buttons (their PendingIntents sent as the system sends them on a tap), the media keys and
 * seeks that the system hands to the app's media session, and headphones being unplugged (the noisy broadcast).
 */
@RunWith(RobolectricTestRunner.class)
// The player screen's test runs first: after another start of the app in one process the main screen's player does
// not always come up on its own (the cause is not found yet).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class PlayerControlsTest {

    private final PlayAudioTest audio = new PlayAudioTest();

    @After
    public void endApp() {
        audio.endApp();
    }

    /** A finger put down on the view at (x, y) and lifted there. */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean miniBarShown() {
        View bar = audio.main.findViewById(R.id.mini_background);
        return bar != null && bar.isShown();
    }

    private static boolean isDetail(MotionLayout screen) {
        return screen.getCurrentState() == R.id.audio_detail_state;
    }

    /** The condition, checked after each frame that the display draws (the motion layout animates as it draws). */
    private static BooleanSupplier drawn(View view, BooleanSupplier condition) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        return () -> {
            view.draw(canvas);
            return condition.getAsBoolean();
        };
    }

    @Test
    public void buttonsAndSeekBarOfThePlayerScreen() throws Exception {
        audio.playFirstOfTwoSongs();
        // The song is in the library's database, as the app's scan writes it.
        MediaDatabase.getInstance().getWritableDb().insert("media_table", null, MediaDatabase.mediaToContentValues(audio.first, null));
        // The song list's click may already have opened the full player screen (the main screen's router shows its
        // detail panel once the player is laid out); where the mini player's bar shows instead, a tap on it opens it.
        assertTrue(PlayAudioTest.playUntil(() -> audio.main.findViewById(R.id.motion_layout) != null
                && (miniBarShown() || isDetail(audio.main.findViewById(R.id.motion_layout))), 5000));
        MotionLayout screen = audio.main.findViewById(R.id.motion_layout);
        // The user opens it from the mini player (the back key takes an open player screen down to it).
        if (!miniBarShown()) {
            assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> isDetail(screen)), 5000));
            audio.main.onBackPressed();
            assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> screen.getCurrentState() == R.id.audio_mini_state && miniBarShown()), 5000));
        }
        tap(screen, screen.getWidth() / 2f, screen.findViewById(R.id.mini_background).getY() + 10);
        assertTrue(PlayQueueTest.drawFramesUntil(screen, () -> PlayQueueTest.settledAt(screen, R.id.audio_detail_state)));
        // Opening it starts no battery guide (what it may offer is the rating guide, once that is due).
        for (Intent started; (started = shadowOf(audio.main).getNextStartedActivity()) != null; ) {
            assertNotEquals(BatteryGuideActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
        // One song's title block shows, not the next song's beside it.
        assertTrue(screen.findViewById(R.id.song_title).isShown());
        assertFalse(screen.findViewById(R.id.song_title_right).isShown());
        View play = screen.findViewById(R.id.action_play);
        play.performClick();
        assertTrue(PlayAudioTest.playUntil(() -> !audio.playback.isPlaying(), 5000));
        // A tap on the middle of the seek bar.
        SeekBar bar = screen.findViewById(R.id.progress);
        tap(bar, bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f, bar.getHeight() / 2f);
        assertTrue(PlayAudioTest.playUntil(() -> Math.abs(audio.player.getCurrentPosition() - 15000) < 1000, 5000));
        play.performClick();
        assertTrue(PlayAudioTest.playUntil(() -> audio.playback.isPlaying() && audio.player.getCurrentPosition() > 15000, 5000));
        // The times by the seek bar show where the song is and its length.
        TextView current = screen.findViewById(R.id.pgs_current);
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> current.isShown() && audio.player.getCurrentPosition() > 15000
                && SystemUtils.formatDuration(audio.player.getCurrentPosition()).equals(current.getText().toString())), 5000));
        assertEquals("00:30", ((TextView) screen.findViewById(R.id.pgs_total)).getText().toString());
        // Next and previous run the covers' carousel, which plays its new item when the animation ends.
        screen.findViewById(R.id.action_next).performClick();
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> audio.second.equals(audio.playback.getCurrentMedia()) && audio.playback.isPlaying()), 10000));
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> screen.getCurrentState() == R.id.audio_detail_state), 5000));
        screen.findViewById(R.id.action_previous).performClick();
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> audio.first.equals(audio.playback.getCurrentMedia()) && audio.playback.isPlaying()), 10000));
        // The like button marks the playing song liked in the library's database.
        screen.findViewById(R.id.action_love).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.isFavorite("first"), 5000));
        // The play-mode button steps through the modes: shuffle (0), repeat all (1), repeat one (2), and round.
        View mode = screen.findViewById(R.id.action_mode);
        assertTrue(mode.isShown());
        for (int i = 0; i < 3; i++) {
            int next = (PlaybackManager2.getPlayMode(false) + 1) % 3;
            mode.performClick();
            assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getPlayMode(false) == next, 3000));
        }
        // The share button hands the song to the system's share sheet.
        screen.findViewById(R.id.action_share).performClick();
        Intent chooser = shadowOf(audio.main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("audio/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void speedChosenInThePlayersSheetChangesTheSongsSpeed() throws Exception {
        audio.playFirstOfTwoSongs();
        // The player screen's more button opens its sheet (MotionBarClickListener); its Speed row opens the speed panel.
        audio.main.findViewById(R.id.action_more).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> audio.main.getSupportFragmentManager().findFragmentByTag("player_bottom_sheet") != null, 3000));
        DialogFragment sheet = (DialogFragment) audio.main.getSupportFragmentManager().findFragmentByTag("player_bottom_sheet");
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), -1, audio.main.getString(R.string.speed)) != null, 3000));
        View row = PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), -1, audio.main.getString(R.string.speed));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(PlayAudioTest.playUntil(() -> audio.main.getSupportFragmentManager().findFragmentByTag("speed") != null, 3000));
        DialogFragment panel = (DialogFragment) audio.main.getSupportFragmentManager().findFragmentByTag("speed");
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.withText(panel.getDialog().getWindow().getDecorView(), -1, "1.5x") != null, 3000));
        PlaylistTest.withText(panel.getDialog().getWindow().getDecorView(), -1, "1.5x").performClick();
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.localPlayer().player.getPlaybackParameters().speed == 1.5f, 3000));
        assertEquals(1.5f, PreferenceManager.getDefaultSharedPreferences(audio.main).getFloat("song_play_speed", 1f), 0f);
    }

    @Test
    public void miniPlayersNextAndCloseButtons() throws Exception {
        audio.playFirstOfTwoSongs();
        // The song list's click opens the full player screen; the back key takes it down to the mini player.
        assertTrue(PlayAudioTest.playUntil(() -> audio.main.findViewById(R.id.motion_layout) != null, 5000));
        MotionLayout screen = audio.main.findViewById(R.id.motion_layout);
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> isDetail(screen)), 5000));
        audio.main.onBackPressed();
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> screen.getCurrentState() == R.id.audio_mini_state && miniBarShown()), 5000));
        // The mini player's next button runs its covers' carousel, which plays the new item when the animation ends.
        screen.findViewById(R.id.action_next_mini).performClick();
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> audio.second.equals(audio.playback.getCurrentMedia()) && audio.playback.isPlaying()), 10000));
        TextView title = screen.findViewById(R.id.tv_title);
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> "second".equals(title.getText().toString())), 5000));
        // Its close button stops the music and takes the mini player away.
        screen.findViewById(R.id.action_close_mini).performClick();
        assertTrue(PlayAudioTest.playUntil(drawn(screen, () -> !audio.playback.isPlaying() && !miniBarShown()), 5000));
    }

    /** The player screen's more sheet deletes the playing song from the device; the player goes on with the next. */
    @Test
    public void deleteInThePlayersSheetDropsThePlayingSong() throws Exception {
        MediaStoreStandIn store = MediaStoreStandIn.install();
        audio.playFirstOfTwoSongs();
        // The playing song as the library holds it: a MediaStore row, in the app's repository.
        Uri row = store.addAudio(new File(audio.first.getUri().getPath()), "audio/x-wav", 30_000, null, null);
        audio.first.setUriString(row.toString(), true);
        MediaRepository.getInstance().addMediasWithCallback(Collections.singletonList(audio.first), () -> kotlin.Unit.INSTANCE);
        assertTrue(PlayAudioTest.playUntil(() -> MediaRepository.getInstance().getAllMedias().contains(audio.first), 5000));

        audio.main.findViewById(R.id.action_more).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> audio.main.getSupportFragmentManager().findFragmentByTag("player_bottom_sheet") != null, 3000));
        DialogFragment sheet = (DialogFragment) audio.main.getSupportFragmentManager().findFragmentByTag("player_bottom_sheet");
        String delete = audio.main.getString(R.string.delete_from_device);
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), -1, delete) != null, 3000));
        View item = PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), -1, delete);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        assertTrue(PlayAudioTest.playUntil(() -> !MediaRepository.getInstance().getAllMedias().contains(audio.first), 10000));
        try (Cursor cursor = audio.main.getContentResolver().query(row, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertTrue(PlayAudioTest.playUntil(() -> audio.second.equals(audio.playback.getCurrentMedia()) && audio.playback.isPlaying()
                && !PlaybackManager2.getPlaylist().contains(audio.first), 10000));
    }

    /** The player screen's queue button (MotionBarClickListener) opens its queue page, which lists the queue. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void queueButtonOfThePlayerScreenOpensTheQueue() throws Exception {
        audio.playFirstOfTwoSongs();
        assertTrue(PlayAudioTest.playUntil(() -> audio.main.findViewById(R.id.motion_layout) != null, 5000));
        MotionLayout screen = audio.main.findViewById(R.id.motion_layout);
        assertTrue(PlayQueueTest.drawFramesUntil(screen, () -> PlayQueueTest.settledAt(screen, R.id.audio_detail_state)));
        View button = screen.findViewById(R.id.action_list);
        assertTrue(button.isShown());
        button.performClick();
        assertTrue(PlayQueueTest.drawFramesUntil(screen, () -> PlayQueueTest.settledAt(screen, R.id.audio_playing_list_state)
                && PlaylistTest.find(audio.main.getSupportFragmentManager(), MotionPlayingListFragment.class) != null));
        MotionPlayingListFragment queue = PlaylistTest.find(audio.main.getSupportFragmentManager(), MotionPlayingListFragment.class);
        assertTrue(PlayQueueTest.drawFramesUntil(screen, () -> PlaylistTest.texts(queue.playingList, R.id.song_title).equals(List.of("first", "second"))));
    }

    /** A tap on the notification's button at the given index (0 previous, 1 play/pause, 2 next, 3 close). */
    private void tapNotification(int index) throws Exception {
        Notification notification = shadowOf(audio.service).getLastForegroundNotification();
        notification.actions[index].actionIntent.send();
    }

    @Test
    public void notificationButtonsPauseResumeSkipAndClose() throws Exception {
        audio.playFirstOfTwoSongs();
        tapNotification(1);
        assertTrue(PlayAudioTest.playUntil(() -> !audio.playback.isPlaying(), 5000));
        tapNotification(1);
        assertTrue(PlayAudioTest.playUntil(() -> audio.playback.isPlaying(), 5000));
        tapNotification(2);
        assertTrue(PlayAudioTest.playUntil(() -> audio.second.equals(audio.playback.getCurrentMedia()) && audio.playback.isPlaying(), 10000));
        tapNotification(0);
        assertTrue(PlayAudioTest.playUntil(() -> audio.first.equals(audio.playback.getCurrentMedia()) && audio.playback.isPlaying(), 10000));
        tapNotification(3);
        assertTrue(PlayAudioTest.playUntil(() -> !audio.playback.isPlaying(), 5000));
    }

    /** What the system's media session service calls on the app's session when a media key is pressed or a seek asked. */
    private MediaSession.Callback sessionCallback() {
        MediaSession session = (MediaSession) audio.playback.mediaSessionHandler.getMediaSession().getMediaSession();
        return ReflectionHelpers.getField(ReflectionHelpers.getField(session, "mCallback"), "mCallback");
    }

    private void pressMediaKey(int keyCode) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(now, now, action, keyCode, 0));
            sessionCallback().onMediaButtonEvent(intent);
        }
    }

    @Test
    public void mediaKeysAndSeekReachThePlayer() throws Exception {
        audio.playFirstOfTwoSongs();
        pressMediaKey(KeyEvent.KEYCODE_MEDIA_PAUSE);
        assertTrue(PlayAudioTest.playUntil(() -> !audio.playback.isPlaying(), 5000));
        sessionCallback().onSeekTo(20000);
        assertTrue(PlayAudioTest.playUntil(() -> Math.abs(audio.player.getCurrentPosition() - 20000) < 500, 5000));
        pressMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);
        assertTrue(PlayAudioTest.playUntil(() -> audio.playback.isPlaying() && audio.player.getCurrentPosition() > 20300, 5000));
        pressMediaKey(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertTrue(PlayAudioTest.playUntil(() -> audio.second.equals(audio.playback.getCurrentMedia()) && audio.playback.isPlaying(), 10000));
    }

    /** A media key with nothing queued plays the library's songs in the order kept for the Songs tab (by name, ascending). */
    @Test
    public void withNothingQueuedAMediaKeyPlaysTheSongsInTheirKeptOrder() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        File root = Environment.getExternalStorageDirectory();
        MediaStoreStandIn store = MediaStoreStandIn.install();
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/alpha.wav"), 90), "audio/x-wav", 90_000, null, null);
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/beta.wav"), 90), "audio/x-wav", 90_000, null, null);
        audio.main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(audio.main);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("alpha") != null && ScanLibraryTest.libraryMedia("beta") != null, 15_000));
        // The sort sheet keeps "by name, ascending" as 1.
        AppPrefs.getPrefs().edit().putInt("KEY_MUSIC_SORT_BY", 1).apply();
        try {
            audio.service = PlaybackService.instance;
            audio.playback = audio.service.playbackDelegate;

            pressMediaKey(KeyEvent.KEYCODE_MEDIA_PLAY);

            assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getCurrentMedia() != null, 10_000));
            assertEquals("alpha", PlaybackManager2.getCurrentMedia().getTitle());
        } finally {
            AppPrefs.getPrefs().edit().remove("KEY_MUSIC_SORT_BY").apply();
        }
    }

    @Test
    public void unpluggingHeadphonesPauses() throws Exception {
        audio.playFirstOfTwoSongs();
        audio.service.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertTrue(PlayAudioTest.playUntil(() -> !audio.playback.isPlaying(), 5000));
        assertEquals(audio.first, audio.playback.getCurrentMedia());
    }

    /**
     * MainActivity's power saving action (as the system hands it to the main screen on top) opens the power saving
     * screen over the playing song: it stays open and shows the song, playing.
     */
    @Test
    public void powerSavingScreenShowsThePlayingSong() throws Exception {
        audio.playFirstOfTwoSongs();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(audio.main,
                new Intent(audio.main, MainActivity.class).setAction("com.tordevio.larkplayer.Intent.power_saving_mode"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = PlayVideoTest.nextStarted(audio.main, PowerSavingModeActivity.class);
        PowerSavingModeActivity page = Robolectric.buildActivity(PowerSavingModeActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals("first", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertTrue(page.findViewById(R.id.title).isShown());
        assertTrue(page.findViewById(R.id.play).isActivated());
    }

    /** The power-saving screen that the user leaves and comes back to keeps the screen on again. */
    @Test
    public void powerSavingScreenStaysOnWhenTheUserComesBack() throws Exception {
        audio.playFirstOfTwoSongs();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(audio.main,
                new Intent(audio.main, MainActivity.class).setAction("com.tordevio.larkplayer.Intent.power_saving_mode"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = PlayVideoTest.nextStarted(audio.main, PowerSavingModeActivity.class);
        ActivityController<PowerSavingModeActivity> page = Robolectric.buildActivity(PowerSavingModeActivity.class, started).setup();
        page.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.get().mContentView.getKeepScreenOn());
    }

    /** The player screen's more sheet deletes the playing song from the device; the playlist that held it drops it. */
    @Test
    public void deleteInThePlayersSheetDropsTheSongFromItsPlaylist() throws Exception {
        MediaStoreStandIn store = MediaStoreStandIn.install();
        audio.playFirstOfTwoSongs();
        Uri row = store.addAudio(new File(audio.first.getUri().getPath()), "audio/x-wav", 30_000, null, null);
        audio.first.setUriString(row.toString(), true);
        MediaRepository.getInstance().addMediasWithCallback(Collections.singletonList(audio.first), () -> kotlin.Unit.INSTANCE);
        assertTrue(PlayAudioTest.playUntil(() -> MediaRepository.getInstance().getAllMedias().contains(audio.first), 5000));
        // A song playlist that holds the song, as the app's add-to-playlist dialog makes it.
        PlaylistManager.addToPlaylist("Road trip", 1, List.of(audio.first), false);
        assertEquals(List.of(audio.first), PlaylistManager.getPlaylist(1, "Road trip").getPlayableMediaList());

        audio.main.findViewById(R.id.action_more).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> audio.main.getSupportFragmentManager().findFragmentByTag("player_bottom_sheet") != null, 3000));
        DialogFragment sheet = (DialogFragment) audio.main.getSupportFragmentManager().findFragmentByTag("player_bottom_sheet");
        String delete = audio.main.getString(R.string.delete_from_device);
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), -1, delete) != null, 3000));
        View item = PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), -1, delete);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();

        assertTrue(PlayAudioTest.playUntil(() -> !MediaRepository.getInstance().getAllMedias().contains(audio.first), 10000));
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistManager.getPlaylist(1, "Road trip").getPlayableMediaList().isEmpty(), 5000));
    }
}
