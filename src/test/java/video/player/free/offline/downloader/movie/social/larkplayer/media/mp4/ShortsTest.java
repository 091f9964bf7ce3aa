package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ListItemViewHolder;
import app.core.PlaybackManager2;
import app.core.SocialMediaTagger;
import com.google.android.material.tabs.TabLayout;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkvideo.activity.VerticalPlayerActivity;
import com.tordevio.larkvideo.fragment.ShortsPlayerFragment;
import com.tordevio.larkvideo.fragment.main.MainShortsFragment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The Shorts tab: it lists the library's videos that social apps saved (MediaWrapper.sourceType, set by the app's
 * SocialMediaTagger from their folder) and no other video; a tap on one queues the shorts with it current and opens
 * the vertical player, which shows the service's player and plays the tapped short, the next one on a swipe up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
public class ShortsTest {

    private File root;
    private MediaStoreStandIn store;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        root = Environment.getExternalStorageDirectory();
        store = MediaStoreStandIn.install();
    }

    /** A video in storage and MediaStore: its file a WAV (the engine here plays audio), typed as video. */
    private void addVideo(String path, int width, int height) throws Exception {
        File file = ScanLibraryTest.writeWav(new File(root, path), 600);
        store.addVideo(file, "video/mp4", 600_000, width, height);
    }

    /** Starts the app, grants storage at its first start, waits for its scan and opens the Shorts tab. */
    private MainShortsFragment startOnShortsTab() throws Exception {
        main = AppLauncher.startMain();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).getCustomView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return find(main.getSupportFragmentManager(), MainShortsFragment.class);
    }

    /** The media of the rows that the tab shows, in their order. */
    private static List<MediaWrapper> shownShorts(MainShortsFragment tab) {
        List<MediaWrapper> shown = new ArrayList<>();
        RecyclerView list = tab.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            Object item = ((ListItemViewHolder) list.getChildViewHolder(list.getChildAt(i))).item;
            if (list.getChildAt(i).isShown() && item instanceof MediaWrapper) {
                shown.add((MediaWrapper) item);
            }
        }
        return shown;
    }

    private static List<String> titles(List<MediaWrapper> media) {
        List<String> titles = new ArrayList<>();
        for (MediaWrapper m : media) {
            titles.add(m.getTitle());
        }
        titles.sort(null);
        return titles;
    }

    @Test
    public void listsSocialAppVideosPlaysTheTappedOneInTheVerticalPlayerAndTheNextOnASwipe() throws Exception {
        addVideo("Movies/Instagram/dance.wav", 320, 480);
        addVideo("DCIM/Snapchat/wave.wav", 320, 480);
        addVideo("Movies/holiday.wav", 320, 480);

        MainShortsFragment tab = startOnShortsTab();
        assertTrue(AppLauncher.waitFor(() -> shownShorts(tab).size() >= 2, 15_000));
        List<MediaWrapper> shorts = shownShorts(tab);
        assertEquals(List.of("dance", "wave"), titles(shorts));

        // The user taps the second short: its cell's click handler calls the tab's onMediaClick, which queues the tab's
        // shorts in the playback service with the tapped one current; the service's open-player message reaches the
        // tab (onModeChanged), which starts the vertical player.
        MediaWrapper tapped = shorts.get(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tab.recyclerView.getChildAt(1).performClick();
        Intent[] started = new Intent[1];
        assertTrue(AppLauncher.waitFor(() -> (started[0] = nextStarted(main, VerticalPlayerActivity.class)) != null, 10_000));
        assertEquals(titles(shorts), titles(PlaybackManager2.getPlaylist()));

        // The vertical player, run as Android would run it: its player page shows the service's player and plays the
        // tapped short; the queue keeps both shorts when the page turns shuffle on (ActionRunnable kind 15).
        VerticalPlayerActivity player = Robolectric.buildActivity(VerticalPlayerActivity.class, started[0]).setup().get();
        ShortsPlayerFragment page = find(player.getSupportFragmentManager(), ShortsPlayerFragment.class);
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying() && PlaybackManager2.getPosition() > 0, 10_000));
        assertEquals(tapped, PlaybackManager2.getCurrentMedia());
        assertEquals(titles(shorts), titles(PlaybackManager2.getPlaylist()));
        assertSame(page.binding.player, PlaybackManager2.playerManager().playerViewRef.get());
        assertTrue(page.binding.player.player != null);

        // A swipe up plays the next short (PageChangeListenerAdapter kind 3): the user's swipe scrolls to the page
        // below the playing one (page 2) and the pager settles there.
        MediaWrapper first = PlaybackManager2.getCurrentMedia();
        player.binding.viewPager.setCurrentItem(2);
        assertTrue(PlayAudioTest.playUntil(() -> PlaybackManager2.isPlaying()
                && !first.equals(PlaybackManager2.getCurrentMedia()), 10_000));
        assertTrue(shorts.contains(PlaybackManager2.getCurrentMedia()));
    }

    /** The rule of the shorts (SocialMediaTagger, as the library load runs it on each video's location and size). */
    @Test
    public void shortsAreTheCameraNamesOfTiktokAndThePortraitClipsUnder90sOfTheAppsFolder() {
        String camera = "file:///storage/emulated/0/DCIM/Camera/";
        String clips = "file:///storage/emulated/0/download/AlvaTix%20Video/";
        List<MediaWrapper> videos = List.of(
                video(camera + "share_0123456789abcdefABCDEF0123456789.mp4", 480, 848, 30_000),
                video(camera + "0123456789abcdefABCDEF012345678.mp4", 480, 848, 30_000),
                video(clips + "a.mp4", 480, 848, 89_999),
                video(clips + "b.mp4", 480, 848, 90_000),
                video(clips + "c.mp4", 848, 480, 30_000));
        new SocialMediaTagger().tagSocialMedia(videos, false);
        List<String> types = new ArrayList<>();
        for (MediaWrapper v : videos) {
            types.add(v.sourceType);
        }
        assertEquals(List.of("Tiktok", "not_social_media", "Alvatix_Short", "not_social_media", "not_social_media"), types);
    }

    private static MediaWrapper video(String uri, int width, int height, long duration) {
        return MediaWrapperUtils.createLocalVideo(Uri.parse(uri), "v", null, null, duration, 0, width, height, 0, 1000, null);
    }

    /** The next activity that the screen started, of the given class; others (the permission dialog) pass. */
    private static Intent nextStarted(Activity screen, Class<?> type) {
        for (Intent next; (next = AppLauncher.nextStarted(screen)) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                return next;
            }
        }
        return null;
    }

    private static boolean advanceClock() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return true;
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
}
