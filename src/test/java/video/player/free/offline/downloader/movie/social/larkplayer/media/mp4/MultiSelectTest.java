package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.PlaylistTest.texts;
import static video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.PlaylistTest.withText;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemData;
import app.core.MediaRepository;
import app.core.PlaylistManager;
import app.core.StoragePaths;
import app.core.ToastUtils;
import com.tordevio.larkplayer.gui.dialogs.CreatePlaylistDialog;
import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.larkplayer.module.video.MultipleVideoOperationFragment;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.v4.gui.fragment.multiple.SongsOperationFragment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Several songs or videos at once: a long press on a row opens the tab's selection screen (a ContainerActivity page
 * that the app opens by its deep link) with that row ticked; the user ticks a second row and acts on both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MultiSelectTest {

    /** The playlist goes with this test's device (the app's database outlives a test here). */
    @After
    public void removeSavedPlaylists() throws Exception {
        // Reuses PlaylistTest's cleanup so that the playlist made here is cleared the same way as
        // that class's own playlists.
        new PlaylistTest().removeSavedPlaylists();
    }

    /**
     * Sorting makes the assertions ignore the order in which the view model returns media; for
     * example, a selection of beta then alpha reads as [alpha, beta].
     */
    private static List<String> titles(List<MediaWrapper> medias) {
        return medias.stream().map(MediaWrapper::getTitle).sorted().collect(Collectors.toList());
    }

    /** Runs the selection screen that the long press started, as Android would. */
    private static ContainerActivity open(Activity from, Class<? extends Fragment> page) {
        Intent opened = AppLauncher.nextStarted(from);
        // The page travels as a class name in the fragment_name_key extra, so a mismatch means the
        // long press opened some other page.
        assertEquals(page.getName(), opened.getStringExtra("fragment_name_key"));
        // setup() takes the activity through create, start and resume, so the fragment already
        // sits in R.id.content when the caller looks it up.
        return Robolectric.buildActivity(ContainerActivity.class, opened).setup().get();
    }

    private static RecyclerView layOut(RecyclerView rows) {
        // Exact specs with the same numbers as the @Config qualifiers make the list bind its
        // visible rows, so that withText and getChildAt can find them.
        rows.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 360, 1600);
        return rows;
    }

    /**
     * The Songs tab (SongsFragment.bindCardView, larkplayer://songs/multiple_operation): beta long-pressed, alpha
     * ticked, and the bar's "Add to" makes a new playlist of both through the app's create-playlist dialog.
     */
    @Test
    public void songsTabLongPressAddsTheTickedSongsToANewPlaylist() throws Exception {
        // Starts with an empty toast queue so that toasts from an earlier test in the same process
        // do not carry over.
        ToastUtils.pendingToasts.clear();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.DEFAULT_PATH));
        File root = Environment.getExternalStorageDirectory();
        // Clears files left in the shared default storage path by an earlier run before this test
        // writes its own.
        ScanLibraryTest.delete(root);
        MediaStoreStandIn store = MediaStoreStandIn.install();
        for (String title : new String[]{"alpha", "beta", "gamma"}) {
            // Each song is registered with a 90 000 ms duration, which is above the 60 s that the
            // app's first scan requires for audio.
            store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/" + title + ".wav"), 90), "audio/x-wav", 90_000, "Artist", "Album");
        }
        MainActivity main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        // gamma is the last file added, so its presence in the library is taken as the sign that
        // the scan has finished.
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("gamma") != null, 15_000));
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertTrue(AppLauncher.waitFor(() -> {
            // Idling the main looper in 20 ms steps lets the Songs list load and bind between
            // checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(main.getWindow().getDecorView(), R.id.song_title).contains("gamma");
        }, 15_000));

        ((View) withText(main.getWindow().getDecorView(), R.id.song_title, "beta").getParent().getParent()).performLongClick();
        ContainerActivity screen = open(main, SongsOperationFragment.class);
        SongsOperationFragment page = (SongsOperationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(AppLauncher.waitFor(() -> page.getViewModel().getItemCount() == 1, 5000));
        // At first, only the long-pressed song is ticked.
        assertEquals(List.of("beta"), titles(page.getViewModel().getSelectedMedias()));

        ((View) withText(layOut(page.list), R.id.song_title, "alpha").getParent().getParent()).performClick();
        assertEquals(List.of("alpha", "beta"), titles(page.getViewModel().getSelectedMedias()));
        // On this page the negative button is the bar's "Add to" action, and it opens
        // SavePlaylistDialog under the tag that is looked up below.
        screen.findViewById(R.id.negative_button).performClick();
        assertTrue(AppLauncher.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("LarkPlayer/SavePlaylistDialog") != null, 3000));
        SavePlaylistDialog addTo = (SavePlaylistDialog) screen.getSupportFragmentManager().findFragmentByTag("LarkPlayer/SavePlaylistDialog");
        // The result is not asserted; the wait only gives the dialog's list time to bind its rows
        // before one is searched for.
        AppLauncher.waitFor(() -> addTo.recyclerView.getChildCount() > 0, 3000);
        ((View) withText(addTo.recyclerView, R.id.tv_title, screen.getString(R.string.create_new_playlist)).getParent()).performClick();
        assertTrue(AppLauncher.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("create_playlist") != null, 3000));
        CreatePlaylistDialog name = (CreatePlaylistDialog) screen.getSupportFragmentManager().findFragmentByTag("create_playlist");
        name.getEditText().setText("Picks");
        name.getView().findViewById(R.id.btn_create).performClick();
        // The playlist is saved asynchronously, so the test polls for "Picks" rather than reading
        // it at once.
        assertTrue(AppLauncher.waitFor(() -> PlaylistManager.getPlaylist(0, "Picks") != null, 5000));
        // Both ticked songs end up in the playlist, and the unticked gamma does not.
        assertEquals(List.of("alpha", "beta"), titles(PlaylistManager.getPlaylist(0, "Picks").getPlayableMediaList()));
    }

    /**
     * The Videos tab (VideoGridAdapter, larkplayer://video/multiple_operation): the bar's Delete removes the ticked
     * videos (from API 30 without the app's own confirmation) and only them, and plays nothing.
     */
    @Test
    public void videosTabLongPressDeletesTheTickedVideos() throws Exception {
        // Storage gets a temporary folder of its own, so the app's folder walk does not skip it as
        // app data.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        File root = Environment.getExternalStorageDirectory();
        MediaStoreStandIn store = MediaStoreStandIn.install();
        for (int i = 0; i < 3; i++) {
            File clip = new File(root, "Movies/clip" + i + ".mp4");
            clip.getParentFile().mkdirs();
            Files.write(clip.toPath(), new byte[200_000]);
            store.addVideo(clip, "video/mp4", 90_000, 320, 240);
        }
        MainActivity main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        VideoGridFragment videos = PlaylistTest.find(main.getSupportFragmentManager(), VideoGridFragment.class);
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The wait ends once the grid has bound at least three tiles, one per clip.
            return videos.recyclerView != null && videos.recyclerView.getChildCount() >= 3;
        }, 15_000));
        View first = videos.recyclerView.getChildAt(0);
        // The tile's MediaWrapper, stored under the viewholder_media tag, records which video the
        // long press ticked.
        MediaWrapper pressed = (MediaWrapper) first.getTag(R.id.viewholder_media);
        first.performLongClick();
        ContainerActivity screen = open(main, MultipleVideoOperationFragment.class);
        MultipleVideoOperationFragment page = (MultipleVideoOperationFragment) screen.getSupportFragmentManager().findFragmentById(R.id.content);
        // The page is ready once exactly the pressed video is checked.
        assertTrue(AppLauncher.waitFor(() -> List.of(pressed).equals(page.getViewModel().getCheckedMedia()), 5000));
        // Forgets the activities started so far, so the final assertion sees only what the delete
        // starts.
        shadowOf(main).clearNextStartedActivities();

        layOut(page.list);
        // Picks a row other than the pressed one: child 1 if item 0 is the pressed video,
        // otherwise child 0. This way the count rises to two instead of unticking the first video.
        page.list.getChildAt(((ItemData) page.getViewModel().items.get(0)).data == pressed ? 1 : 0).performClick();
        assertEquals(2, page.getViewModel().getCheckedMedia().size());
        ((View) screen.findViewById(R.id.tv_delete).getParent()).performClick();
        // Counts only the repository media under this test's root: 3 clips minus 2 deleted leaves
        // 1.
        assertTrue(AppLauncher.waitFor(() -> MediaRepository.getInstance().getAllMedias().stream()
                .filter(m -> ((MediaWrapper) m).getUri().getPath().startsWith(root.getPath())).count() == 1, 5000));
        try (Cursor rows = screen.getContentResolver().query(Uri.parse("content://media/external/video/media"), null, null, null, null)) {
            assertEquals(1, rows.getCount());
        }
        // The screen closes when the delete is done. The deleted videos leave the play queue; before, they were
        // queued and the video player opened.
        assertTrue(AppLauncher.waitFor(screen::isFinishing, 5000));
        // The condition never holds, so this simply waits a further second for anything the delete
        // might start; the result is ignored on purpose.
        AppLauncher.waitFor(() -> false, 1000);
        // Nothing has been started since the clear above.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
