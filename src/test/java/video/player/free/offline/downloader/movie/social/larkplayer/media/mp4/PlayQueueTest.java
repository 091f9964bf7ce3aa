package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppPrefs;
import app.core.CommonUtils;
import app.core.PlaybackManager2;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.MotionAudioPlayerFragment;
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The play queue while music plays: a song of the Songs tab is played (the queue is the tab's list), another song's
 * more-menu "Play next" puts it after the playing one, the player's queue page (MotionPlayingListFragment, the swipe
 * up of the player's detail page) lists the queue, drops a row swiped away and plays a tapped row; the play modes (its shuffle, repeat all and
 * repeat one buttons) decide what plays when a song ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class,
        PlayAudioTest.LinkedMediaSession.class, PlayAudioTest.LinkedMediaController.class})
public class PlayQueueTest {

    private File root;
    private MediaStoreStandIn store;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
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

    static List<String> queueTitles() {
        List<String> titles = new ArrayList<>();
        for (MediaWrapper media : PlaybackManager2.getPlaylist()) {
            titles.add(media.getTitle());
        }
        return titles;
    }

    static String playing() {
        MediaWrapper media = PlaybackManager2.getCurrentMedia();
        return media == null ? null : media.getTitle();
    }

    /** The row of a list (a RecyclerView's child) that shows the title. */
    private static View row(View list, int titleId, String title) {
        View text = PlaylistTest.withText(list, titleId, title);
        assertNotNull(title, text);
        while (!(text.getParent() instanceof RecyclerView)) {
            text = (View) text.getParent();
        }
        return text;
    }

    /** The screen draws its frames, as a device's display does, until the condition holds. */
    static boolean drawFramesUntil(View screen, BooleanSupplier condition) throws InterruptedException {
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        return PlayAudioTest.playUntil(() -> {
            screen.draw(new Canvas(frame));
            return condition.getAsBoolean();
        }, 10_000);
    }

    /** The MotionLayout rests in the state: its transition there has ended. */
    static boolean settledAt(MotionLayout layout, int state) {
        float progress = layout.getProgress();
        return layout.getCurrentState() == state && (progress == 1f ? layout.getEndState() == state : progress == 0f && layout.getStartState() == state);
    }

    /**
     * The player's page, then its queue page, as a tap on the mini player and a swipe up end (MotionLayout states; the
     * screen draws frames meanwhile, which run MotionLayout's transitions).
     */
    private MotionPlayingListFragment openQueuePage(View screen) throws InterruptedException {
        MotionAudioPlayerFragment player = PlaylistTest.find(main.getSupportFragmentManager(), MotionAudioPlayerFragment.class);
        player.transitionToState(R.id.audio_detail_state);
        assertTrue(drawFramesUntil(screen, () -> settledAt(player.motionLayout, R.id.audio_detail_state)));
        player.transitionToState(R.id.audio_playing_list_state);
        assertTrue(drawFramesUntil(screen, () -> settledAt(player.motionLayout, R.id.audio_playing_list_state)
                && PlaylistTest.find(main.getSupportFragmentManager(), MotionPlayingListFragment.class) != null));
        return PlaylistTest.find(main.getSupportFragmentManager(), MotionPlayingListFragment.class);
    }

    @Test
    public void playNextFromTheSongMenuAndTheQueuePage() throws Exception {
        for (String title : new String[]{"a", "b", "c"}) {
            store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/" + title + ".wav"), 90), "audio/x-wav", 90_000, "Artist", "Album");
        }
        main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        // The songs' permission, as the Songs tab asks for it (PlayAudioTest).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("c") != null, 15_000));
        View screen = main.getWindow().getDecorView();
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.shownTitles(screen, R.id.song_title, new TreeSet<>()).containsAll(List.of("a", "b", "c")), 5_000));

        // The tab's order: the queue is the list as shown, from the tapped song on.
        RecyclerView songs = (RecyclerView) row(screen, R.id.song_title, "a").getParent();
        List<String> shown = PlaylistTest.texts(songs, R.id.song_title);
        row(songs, R.id.song_title, shown.get(0)).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> shown.get(0).equals(playing()) && PlaybackManager2.isPlaying(), 10_000));
        assertEquals(shown, queueTitles());

        // The last row's more button opens the song's menu (MediaCardHolder); its "Play next" row.
        row(songs, R.id.song_title, shown.get(2)).findViewById(R.id.iv_more).performClick();
        assertTrue(AppLauncher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("song_bottom_sheet") != null, 3_000));
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("song_bottom_sheet");
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), -1, main.getString(R.string.play_next)) != null, 3_000));
        row(sheet.getDialog().getWindow().getDecorView(), -1, main.getString(R.string.play_next)).performClick();
        PlayAudioTest.playUntil(() -> queueTitles().equals(List.of(shown.get(0), shown.get(2), shown.get(1))), 3_000);
        assertEquals(List.of(shown.get(0), shown.get(2), shown.get(1)), queueTitles());
        assertEquals(shown.get(0), playing());

        MotionPlayingListFragment queue = openQueuePage(screen);
        List<String> order = List.of(shown.get(0), shown.get(2), shown.get(1));
        assertTrue(PlayAudioTest.playUntil(() -> PlaylistTest.texts(queue.playingList, R.id.song_title).equals(order), 3_000));
        // A row swiped to the left leaves the queue (the page's touch helper, ItemDragCallback), on the page as well.
        swipeLeft(queue.playingList, row(queue.playingList, R.id.song_title, shown.get(2)));
        List<String> left = List.of(shown.get(0), shown.get(1));
        assertTrue(PlayAudioTest.playUntil(() -> queueTitles().equals(left) && PlaylistTest.texts(queue.playingList, R.id.song_title).equals(left), 3_000));
        // A tap on the last row plays it.
        row(queue.playingList, R.id.song_title, shown.get(1)).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> shown.get(1).equals(playing()) && PlaybackManager2.getPosition() > 300, 10_000));
        assertEquals(left, queueTitles());
    }

    @Test
    public void theQueuePagesModeButtonsDecideWhatPlaysWhenASongEnds() throws Exception {
        // The mode that the user chose in an earlier run (saved by the repeat-one button, VideoPlayModeTask).
        AppPrefs.setAudioPlayMode(2);
        main = AppLauncher.startMain();
        // The main screen sets up its mini player slot in a background job at the start: the user plays once it is there.
        assertTrue(PlayAudioTest.playUntil(() -> main.getRouter() != null, 5_000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File music = new File(root, "Music");
        List<MediaWrapper> songs = List.of(PlayAudioTest.song(music, "one", 5), PlayAudioTest.song(music, "two", 5), PlayAudioTest.song(music, "three", 5));
        // As SongsFragment.onMediaClick does for a click on a song row (PlayAudioTest).
        assertTrue(CommonUtils.playMedia(songs.get(1), songs, null, null));
        CommonUtils.onPlayButtonClick();
        assertTrue(PlayAudioTest.playUntil(() -> "two".equals(playing()) && PlaybackManager2.getPosition() > 300
                && PlaylistTest.find(main.getSupportFragmentManager(), MotionAudioPlayerFragment.class) != null, 10_000));
        View page = openQueuePage(main.getWindow().getDecorView()).getView();

        // Repeat one, as saved: the song that ends plays again. (The seek bar takes each song near its end.)
        assertEquals(2, PlaybackManager2.getPlayMode(false));
        assertTrue(page.findViewById(R.id.action_loop_one).isActivated());
        endSoon();
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getPosition() < 1_000, 5_000));
        assertEquals("two", playing());

        // Repeat all: the next song, and after the last the first.
        page.findViewById(R.id.action_loop).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getPlayMode(false) == 1, 3_000));
        endSoon();
        assertTrue(PlayAudioTest.playUntil(() -> "three".equals(playing()) && PlaybackManager2.getPosition() < 1_000, 5_000));
        endSoon();
        assertTrue(PlayAudioTest.playUntil(() -> "one".equals(playing()) && PlaybackManager2.getPosition() < 1_000, 5_000));
        assertTrue(PlaybackManager2.isPlaying());
        assertEquals(List.of("one", "two", "three"), queueTitles());

        // Shuffle: the queue is dealt anew around the playing song, which leads it; another song follows.
        page.findViewById(R.id.action_shuffle).performClick();
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getPlayMode(false) == 0 && "one".equals(queueTitles().get(0)), 3_000));
        assertEquals(new TreeSet<>(List.of("one", "two", "three")), new TreeSet<>(queueTitles()));
        String next = queueTitles().get(1);
        endSoon();
        assertTrue(PlayAudioTest.playUntil(() -> next.equals(playing()) && PlaybackManager2.getPosition() < 1_000, 5_000));
    }

    /** A finger swipes the row to the left (from left of its drag handle) over most of its width, as the list's touch helper reads it. */
    private static void swipeLeft(RecyclerView list, View row) {
        float x = row.getWidth() * 0.7f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x - i * row.getWidth() * 0.08f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 9 * 16, MotionEvent.ACTION_UP, x - row.getWidth() * 0.64f, y, 0));
    }

    /** Moves the playing song to half a second before its end, as the player's seek bar does. */
    private static void endSoon() throws InterruptedException {
        String song = playing();
        PlaybackManager2.seekTo(4_500);
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.getPosition() >= 4_400 || !song.equals(playing()), 3_000));
    }

    /**
     * "Play next" of the multi-select bar (SongsActionClickListener) with a song that is already in the queue, before
     * the playing one: the song moves right after the playing one, which goes on playing, and plays when it ends.
     */
    @Test
    public void playNextOfAnEarlierSongInTheQueueMovesItAfterThePlayingOne() throws Exception {
        AppPrefs.setAudioPlayMode(1);
        main = AppLauncher.startMain();
        assertTrue(PlayAudioTest.playUntil(() -> main.getRouter() != null, 5_000));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        File music = new File(root, "Music");
        List<MediaWrapper> songs = List.of(PlayAudioTest.song(music, "one", 5), PlayAudioTest.song(music, "two", 5),
                PlayAudioTest.song(music, "three", 5), PlayAudioTest.song(music, "four", 5));
        assertTrue(CommonUtils.playMedia(songs.get(2), songs, null, null));
        CommonUtils.onPlayButtonClick();
        assertTrue(PlayAudioTest.playUntil(() -> "three".equals(playing()) && PlaybackManager2.getPosition() > 300, 10_000));

        PlaybackManager2.getService("playNext").insertMediaList(new ArrayList<>(List.of(songs.get(0))));
        List<String> order = List.of("two", "three", "one", "four");
        PlayAudioTest.playUntil(() -> queueTitles().equals(order), 3_000);
        assertEquals(order, queueTitles());
        assertEquals("three", playing());
        endSoon();
        assertTrue(PlayAudioTest.playUntil(() -> "one".equals(playing()) && PlaybackManager2.getPosition() < 1_000, 5_000));
    }
}
