package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.PlaylistTest.texts;
import static video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.PlaylistTest.withText;

import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.core.MediaDatabase;
import app.core.MediaRepository;
import app.core.MediaScanner2;
import app.core.NavigationUtils;
import app.core.PlaylistDialogFactory;
import app.core.StoragePaths;
import app.core.ToastUtils;
import com.tordevio.larkplayer.gui.audio.SongsFragment;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.v4.gui.fragment.playlist.AudioFilesFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Hiding a song from the library and bringing it back, as the user does it: the Songs tab's row menu (long press,
 * SongsFragment.bindCardView) offers "Hide"; the song leaves the Songs tab and shows in the hidden songs list
 * (HiddenFileListFragment), where it is ticked and recovered with the list's button. Then a song folder hidden from
 * its page stays out of the Songs tab through new scans, and turning the scan settings' length filter off lets a
 * short song in. The library comes from MediaStoreStandIn, as in ScanLibraryTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HideMediaTest {

    private File root;
    private MediaStoreStandIn store;
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        // As in a new process: no toast of an earlier test queued (ToastUtils shows one at a time).
        ToastUtils.pendingToasts.clear();
        // The storage folder that the app's process first saw (StoragePaths keeps it; its folder walk scans there),
        // emptied, as ScanLibraryTest uses it.
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.DEFAULT_PATH));
        root = Environment.getExternalStorageDirectory();
        ScanLibraryTest.delete(root);
        root.mkdirs();
        store = MediaStoreStandIn.install();
    }

    /** Puts the songs in storage and MediaStore, starts the app, grants storage, waits for the scan, opens Songs. */
    private void startWithSongs(String... titles) throws Exception {
        for (String title : titles) {
            File song = ScanLibraryTest.writeWav(new File(root, "Music/" + title + ".wav"), 90);
            store.addAudio(song, "audio/x-wav", 90_000, "Artist", "Album");
        }
        main = AppLauncher.startMain();
        waitForScannerReady();
        ScanLibraryTest.grantRequestedPermissions(main);
        // The scan puts the songs in the library; then the user opens the Songs tab.
        assertTrue(AppLauncher.waitFor(() -> inLibrary(titles), 15_000));
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertTrue(songsTabShows(titles));
    }

    private boolean inLibrary(String... titles) {
        java.util.Set<String> found = new java.util.HashSet<>();
        for (Object media : MediaRepository.getInstance().getAllMedias()) {
            android.net.Uri uri = ((com.tordevio.larkplayer.media.MediaWrapper) media).getUri();
            if (uri != null && uri.getPath().startsWith(root.getPath())) {
                found.add(((com.tordevio.larkplayer.media.MediaWrapper) media).getTitle());
            }
        }
        return found.containsAll(java.util.List.of(titles));
    }

    private boolean songsTabShows(String... titles) throws InterruptedException {
        return AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(main.getWindow().getDecorView(), R.id.song_title).containsAll(java.util.List.of(titles));
        }, 15_000);
    }

    /** media_table's hide_status of the song of this test (1 hidden by the user, 2 shown again by the user). */
    private int hideStatus(String title) {
        try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                "SELECT hide_status FROM media_table WHERE title = ? AND _id LIKE ?", new String[]{title, "%" + root.getName() + "%"})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    @Test
    public void hidesASongFromItsMenuAndRecoversItFromTheHiddenList() throws Exception {
        startWithSongs("hide-me", "keep-me");

        // The row's more button opens the song's menu sheet; its "Hide" row hides the song.
        View title = withText(main.getWindow().getDecorView(), R.id.song_title, "hide-me");
        ((View) title.getParent().getParent()).findViewById(R.id.iv_more).performClick();
        assertTrue(AppLauncher.waitFor(() -> {
            Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("song_bottom_sheet");
            return sheet != null && sheet.isResumed() && withText(sheet.getView(), R.id.tv_title, main.getString(R.string.hide)) != null;
        }, 5000));
        View sheet = main.getSupportFragmentManager().findFragmentByTag("song_bottom_sheet").getView();
        ((View) withText(sheet, R.id.tv_title, main.getString(R.string.hide)).getParent()).performClick();

        assertTrue(AppLauncher.waitFor(() -> hideStatus("hide-me") == 1, 5000));
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !texts(main.getWindow().getDecorView(), R.id.song_title).contains("hide-me");
        }, 5000));
        assertTrue(texts(main.getWindow().getDecorView(), R.id.song_title).contains("keep-me"));

        // The hidden songs list, as the "manage scanned files" link of the songs' folders opens it
        // (ActionClickListener kind 2): the song shows there, hidden by the user.
        NavigationUtils.openHiddenFiles(main, "");
        ContainerActivity hidden = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(main)).setup().get();
        View screen = hidden.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(screen, R.id.song_title).contains("hide-me");
        }, 5000));
        assertTrue(texts(screen, R.id.tv_desc).contains(main.getString(R.string.hide_by_you)));
        assertFalse(texts(screen, R.id.song_title).contains("keep-me"));

        // Ticked and recovered with the list's button: back in the Songs tab, out of the hidden list.
        View row = withText(screen, -1, "hide-me");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View recover = hidden.findViewById(R.id.btn_hidden_unhide);
        assertTrue(recover.isEnabled());
        recover.performClick();
        assertTrue(AppLauncher.waitFor(() -> hideStatus("hide-me") == 2, 5000));
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return !texts(screen, R.id.song_title).contains("hide-me");
        }, 5000));
        hidden.finish();
        assertTrue(songsTabShows("hide-me", "keep-me"));
    }

    @Test
    public void aHiddenSongFolderStaysOutOfTheSongsAfterANewScan() throws Exception {
        File memo = ScanLibraryTest.writeWav(new File(root, "Voice/memo.wav"), 90);
        store.addAudio(memo, "audio/x-wav", 90_000, null, null);
        startWithSongs("tune");
        assertTrue(songsTabShows("memo"));

        // The folder's page, as a row of the songs' folders opens it (AudioFolderViewHolder.openFolder); its "more"
        // button opens the folder's sheet, whose "Hide folder" hides it (AudioFilesFragment.onReset) and rescans.
        AudioFilesFragment folderPage = new AudioFilesFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("folder_name", "Voice");
        args.putString("folder_path", memo.getParentFile().getCanonicalPath());
        folderPage.setArguments(args);
        ContainerActivity page = Robolectric.buildActivity(ContainerActivity.class,
                PlaylistDialogFactory.createContainerIntent(main, folderPage, null)).setup().get();
        assertTrue(AppLauncher.waitFor(() -> page.findViewById(R.id.more) != null, 5000));
        page.findViewById(R.id.more).performClick();
        assertTrue(AppLauncher.waitFor(() -> {
            Fragment sheet = page.getSupportFragmentManager().findFragmentByTag("playlist_bottom_sheet");
            return sheet != null && sheet.isResumed();
        }, 3000));
        View sheet = ((androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("playlist_bottom_sheet"))
                .getDialog().getWindow().getDecorView();
        ((View) withText(sheet, R.id.tv_title, main.getString(R.string.hide_folder)).getParent()).performClick();
        assertTrue(AppLauncher.waitFor(page::isFinishing, 3000));

        // The Songs tab's pull-to-refresh (SongsFragment.onRefresh: the library reloads its songs from the database
        // and scans anew) leaves the folder's song out, and so does the next one.
        for (int refresh = 0; refresh < 2; refresh++) {
            pullToRefreshSongs();
            assertTrue(AppLauncher.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                return !texts(main.getWindow().getDecorView(), R.id.song_title).contains("memo");
            }, 10_000));
            assertTrue(songsTabShows("tune"));
        }
        assertTrue(AppLauncher.waitFor(() -> !MediaRepository.getInstance().fileSource.isScanning, 10_000));
        assertFalse(texts(main.getWindow().getDecorView(), R.id.song_title).contains("memo"));
    }

    /**
     * Until the app's scanner (process-wide, so an earlier test's scan may still run) is done and its last scan is 5 s
     * old on the wall clock: it starts no scan before (MediaScanner2.requestScan).
     */
    static void waitForScannerReady() throws InterruptedException {
        MediaScanner2 scanner = MediaRepository.getInstance().fileSource;
        assertTrue(AppLauncher.waitFor(() -> !scanner.isScanning && System.currentTimeMillis() - scanner.lastScanStartTime >= 5000, 30_000));
    }

    /** The Songs tab's pull-to-refresh, once the scanner is ready; waits until it has started its scan. */
    private void pullToRefreshSongs() throws InterruptedException {
        MediaScanner2 scanner = MediaRepository.getInstance().fileSource;
        waitForScannerReady();
        long last = scanner.lastScanStartTime;
        PlaylistTest.find(main.getSupportFragmentManager(), SongsFragment.class).onRefresh();
        assertTrue(AppLauncher.waitFor(() -> scanner.lastScanStartTime != last, 5000));
    }

    @Test
    public void aShortSongJoinsTheSongsOnceTheLengthFilterIsTurnedOff() throws Exception {
        File jingle = ScanLibraryTest.writeWav(new File(root, "Music/jingle.wav"), 40);
        store.addAudio(jingle, "audio/x-wav", 40_000, null, null);
        startWithSongs("long-tune");
        assertFalse(texts(main.getWindow().getDecorView(), R.id.song_title).contains("jingle"));

        // The scan settings' length row opens the length filter page (ScanSettingsViewModel.setSelectedState); the
        // user turns its switch off, then pulls the Songs tab to refresh (SongsFragment.onRefresh: a new scan).
        NavigationUtils.openScanFilter(main, true);
        ContainerActivity filter = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(main)).setup().get();
        android.widget.CompoundButton byLength = filter.findViewById(R.id.switch_filter);
        assertTrue(byLength.isChecked());
        byLength.performClick();
        filter.finish();
        pullToRefreshSongs();
        assertTrue(songsTabShows("long-tune", "jingle"));
    }
}
