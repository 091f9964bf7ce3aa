package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import app.core.AppPrefs;
import app.core.StoragePaths;
import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Sorting the library from the main header: its sort button (MainHeadView's btn_sort) opens the sort sheet of the
 * current tab (SortBottomSheetFragment), a tap on an option re-sorts the tab's list and keeps the choice in the app's
 * preferences, which the next start of the app applies again. Videos, Songs and Folders tabs; the library comes from
 * MediaStoreStandIn as in ScanLibraryTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SortLibraryTest {

    File root;
    MediaStoreStandIn store;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        MainActivity.instance = null;
        // The app's scanner scans at most every 5 s of the clock (see PlaylistTest).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        // The storage folder that the app's process first saw (StoragePaths keeps it; its folder walk scans there),
        // emptied, as ScanLibraryTest and HideMediaTest use it.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.DEFAULT_PATH));
        root = Environment.getExternalStorageDirectory();
        ScanLibraryTest.delete(root);
        root.mkdirs();
        store = MediaStoreStandIn.install();
        clearSortChoices();
    }

    /** The kept orders are in the app's key-value store, which outlives a test here (later tests expect the defaults). */
    @After
    public void clearSortChoices() {
        AppPrefs.getPrefs().edit().remove("KEY_VIDEO_SORT_BY").remove("KEY_MUSIC_SORT_BY").remove("KEY_VIDEO_FOLDER_SORT_BY").apply();
    }

    @Test
    public void sortSheetReordersTabsAndTheChoiceHoldsAtTheNextStart() throws Exception {
        // Videos: added in the order B10, b2, a1 (oldest first); B10 is the longest, b2 the shortest.
        addVideo("Alpha/B10.mp4", 1_000, 90_000);
        addVideo("Zed/b2.mp4", 2_000, 20_000);
        addVideo("Zed/a1.mp4", 3_000, 60_000);
        addSong("Music/Anthem.wav", 1_000);
        addSong("Music/tune.wav", 2_000);
        // The folder Alpha got its file last (it holds the oldest video: the app's own order of folders differs).
        new File(root, "Zed").setLastModified(4_000_000);
        new File(root, "Alpha").setLastModified(5_000_000);
        startAndScan("B10", "Anthem");

        // Videos tab, first start: newest first (the default).
        assertRows(R.id.ml_item_title, "a1", "b2", "B10");
        // The header's sort button, then "A to Z": names ignore case, digits compare as text.
        sortBy("A to Z");
        assertRows(R.id.ml_item_title, "a1", "B10", "b2");
        assertEquals(1, AppPrefs.getVideoSortBy());
        // The same option again turns the order round.
        sortBy("A to Z");
        assertRows(R.id.ml_item_title, "b2", "B10", "a1");
        assertEquals(-1, AppPrefs.getVideoSortBy());
        sortBy("Duration");
        assertRows(R.id.ml_item_title, "B10", "a1", "b2");
        assertEquals(-2, AppPrefs.getVideoSortBy());

        // Songs tab: newest first, then A to Z.
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertRows(R.id.song_title, "tune", "Anthem");
        sortBy("A to Z");
        assertRows(R.id.song_title, "Anthem", "tune");
        assertEquals(1, AppPrefs.getMusicSortBy());

        // Folders tab: most files first (the default), then newest (a folder is as new as its last change).
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Folders");
        assertRows(R.id.title, "Zed", "Alpha");
        sortBy("Newest");
        assertRows(R.id.title, "Alpha", "Zed");
        assertEquals(-3, AppPrefs.getPrefs().getInt("KEY_VIDEO_FOLDER_SORT_BY", 0));

        // The next start of the app shows the kept orders.
        startAndScan("B10", "Anthem");
        assertRows(R.id.ml_item_title, "B10", "a1", "b2");
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertRows(R.id.song_title, "Anthem", "tune");
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Folders");
        assertRows(R.id.title, "Alpha", "Zed");
    }

    @Test
    public void nameOrderFoldsFullWidthLettersAndCase() {
        // The Songs tab's "A to Z" order: SongsFragment sorts with MediaComparators.create(the kept sort key). Titles
        // in full-width letters (U+FF01..U+FF5E, as Japanese and Chinese keyboards type them) sort as their ASCII
        // letters, and case is ignored.
        List<MediaWrapper> songs = new ArrayList<>();
        for (String title : List.of("\uFF42eta", "Gamma", "\uFF21\uFF22", "alpha")) {
            songs.add(new MediaWrapper(Uri.parse("file:///sdcard/Music/" + songs.size() + ".wav"), 90_000, 1, title));
        }
        songs.sort(MediaComparators.create(1));
        List<String> titles = new ArrayList<>();
        for (MediaWrapper song : songs) {
            titles.add(song.getTitle());
        }
        assertEquals(List.of("\uFF21\uFF22", "alpha", "\uFF42eta", "Gamma"), titles);
    }

    /** A video in storage and MediaStore, added at the given second, of the given length. */
    private void addVideo(String path, long addedSecond, long lengthMs) throws Exception {
        File file = ScanLibraryTest.write(new File(root, path), new byte[200_000]);
        file.setLastModified(addedSecond * 1000);
        store.addVideo(file, "video/mp4", lengthMs, 320, 240);
    }

    void addSong(String path, long addedSecond) throws Exception {
        File file = ScanLibraryTest.writeWav(new File(root, path), 90);
        file.setLastModified(addedSecond * 1000);
        store.addAudio(file, "audio/x-wav", 90_000, null, null);
    }

    /** Starts the app; at the first start the user grants storage; waits for the scan to list the media. */
    void startAndScan(String video, String song) throws Exception {
        main = AppLauncher.startMain();
        if (shadowOf(main).getLastRequestedPermission() != null) {
            ScanLibraryTest.grantRequestedPermissions(main);
        }
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia(video) != null && ScanLibraryTest.libraryMedia(song) != null, 15_000));
    }

    /** Taps the header's sort button and the sheet's option; waits for the sheet to close. */
    void sortBy(String option) throws Exception {
        // A user's pause between taps (the header's buttons take one tap per 500 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.btn_sort).performClick();
        assertTrue(AppLauncher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("sort_bottom_sheet") != null, 3000));
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("sort_bottom_sheet");
        View row = PlaylistTest.withText(sheet.getDialog().getWindow().getDecorView(), R.id.tv_title, option);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return main.getSupportFragmentManager().findFragmentByTag("sort_bottom_sheet") == null;
        }, 3000));
    }

    /** Waits until the list shows the rows (views of the id with these texts) in this order, among its other rows. */
    void assertRows(int id, String... expected) throws Exception {
        List<String> shown = new ArrayList<>();
        AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            shown.clear();
            collect(main.getWindow().getDecorView(), id, List.of(expected), shown);
            return shown.equals(List.of(expected));
        }, 5000);
        assertEquals(List.of(expected), shown);
    }

    private static void collect(View view, int id, List<String> names, List<String> out) {
        if (view.isShown() && view.getId() == id && view instanceof TextView && names.contains(((TextView) view).getText().toString())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, names, out);
            }
        }
    }
}
