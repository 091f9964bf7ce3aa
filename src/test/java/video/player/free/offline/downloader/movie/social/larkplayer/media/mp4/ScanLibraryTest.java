package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.AppPrefs;
import app.core.MediaCacheSource;
import app.core.MediaDatabase;
import app.core.MediaFileFilter;
import app.core.MediaRepository;
import app.core.ScanScheduler;
import app.core.ShapeCorner;
import app.core.StoragePaths;
import app.core.StorageScanner;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.MVFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

/**
 * The library scan as the app's first start runs it: MainActivity asks for the storage permission, the user grants
 * it, the result reaches the app, and the app's scan reads the system MediaStore (MediaStoreStandIn) and walks the
 * storage folders into its media database, whose videos the Videos and Folders tabs and whose songs the Songs tab
 * list. Then the scan's filters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ScanLibraryTest {

    /** The storage folder of the app's process: StoragePaths keeps the one it first sees, as on a device. */
    private static Path storage;
    private File root;
    private MediaStoreStandIn store;

    @Before
    public void setUp() throws IOException {
        // As on a device, storage lies outside the folder of the app's data dir (the folder walk skips app data),
        // and it stays where the app's process first saw it (Robolectric's process outlives a test).
        if (storage == null) {
            storage = Files.createTempDirectory("storage");
            ShadowEnvironment.setExternalStorageDirectory(storage);
            storage = Paths.get(StoragePaths.DEFAULT_PATH);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        root = Environment.getExternalStorageDirectory();
        delete(root);
        root.mkdirs();
        store = MediaStoreStandIn.install();
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** A silent 8 kHz 8-bit mono WAV of the given length. */
    static File writeWav(File file, int seconds) throws IOException {
        int size = 8000 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(size);
        byte[] silence = new byte[size];
        Arrays.fill(silence, (byte) 0x80);
        return write(file, header.array(), silence);
    }

    static File write(File file, byte[]... parts) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (byte[] part : parts) {
                out.write(part);
            }
        }
        return file;
    }

    /** Grants what the activity asked for and hands the result back to it, as the system's permission dialog does. */
    static void grantRequestedPermissions(MainActivity main) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views with that id: the rows' titles of a list. */
    static Set<String> shownTitles(View view, int id, Set<String> titles) {
        if (view.isShown() && view.getId() == id && view instanceof TextView) {
            titles.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTitles(((ViewGroup) view).getChildAt(i), id, titles);
            }
        }
        return titles;
    }

    /** Clicks the tab that shows the text (the app's tabs carry their own title views). */
    static void clickTab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.TabView tab = tabs.getTabAt(i).view;
            if (shownTitles(tab, View.NO_ID, new TreeSet<>()).contains(text)) {
                tab.performClick();
            }
        }
    }

    static MediaWrapper libraryMedia(String title) {
        for (Object media : MediaRepository.getInstance().getAllMedias()) {
            if (title.equals(((MediaWrapper) media).getTitle())) {
                return (MediaWrapper) media;
            }
        }
        return null;
    }

    static List<String> keys(Map<String, ?> scanned) {
        List<String> names = new ArrayList<>();
        for (String key : scanned.keySet()) {
            names.add(key.substring(key.lastIndexOf('/') + 1));
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void firstStartScansStorageIntoTheVideoAndSongTabs() throws Exception {
        File song = writeWav(new File(root, "Music/song.wav"), 90);
        File clip = write(new File(root, "Movies/clip.mp4"), new byte[200_000]);
        store.addAudio(song, "audio/x-wav", 90_000, "Artist", "Album");
        store.addVideo(clip, "video/mp4", 90_000, 320, 240);
        // Not in MediaStore: only the app's own folder walk (its full scan) finds these; the device's extractor
        // tells the length of the song.
        write(new File(root, "Download/unlisted.mp4"), new byte[200_000]);
        File voice = writeWav(new File(root, "Download/voice.wav"), 90);
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 90_000_000L);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(voice.getPath()), format, new byte[0]);

        // The app's start asks for the storage permission (MainActivity's request); the user grants it and the system
        // hands the result back to the app (onRequestPermissionsResult), which starts the app's scan.
        MainActivity main = AppLauncher.startMain();
        grantRequestedPermissions(main);

        View screen = main.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("unlisted") != null && libraryMedia("voice") != null, 15_000));
        // The Videos tab lists the videos, not the songs.
        assertTrue(AppLauncher.waitFor(() -> shownTitles(screen, R.id.ml_item_title, new TreeSet<>()).containsAll(Set.of("clip", "unlisted")), 5_000));
        assertFalse(shownTitles(screen, R.id.ml_item_title, new TreeSet<>()).contains("song"));
        assertFalse(shownTitles(screen, R.id.ml_item_title, new TreeSet<>()).contains("voice"));
        // The Songs tab lists the songs, not the videos.
        clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertTrue(AppLauncher.waitFor(() -> shownTitles(screen, R.id.song_title, new TreeSet<>()).containsAll(Set.of("song", "voice")), 5_000));
        assertFalse(shownTitles(screen, R.id.song_title, new TreeSet<>()).contains("clip"));
        // The Folders tab lists the folders of the videos.
        clickTab(main.findViewById(R.id.tab_layout), "Folders");
        assertTrue(AppLauncher.waitFor(() -> shownTitles(screen, R.id.title, new TreeSet<>()).containsAll(Set.of("Movies", "Download")), 5_000));
        assertFalse(shownTitles(screen, R.id.title, new TreeSet<>()).contains("Music"));
        // The folder walk kept what MediaStore told of the files it knew.
        assertEquals(90_000, libraryMedia("song").getLength());
        assertEquals(90_000, libraryMedia("clip").getLength());
    }

    /**
     * Reloads of the videos in one running app: a pull-to-refresh of the Videos tab (its refresh layout's listener:
     * VideoGridFragment.onCleared) keeps the songs; each later reload reaches the library's videos.
     */
    @Test
    public void reloadingTheVideosKeepsTheSongsAndEachReloadCounts() throws Exception {
        store.addAudio(writeWav(new File(root, "Music/song.wav"), 90), "audio/x-wav", 90_000, null, null);
        store.addVideo(write(new File(root, "Movies/clip.mp4"), new byte[200_000]), "video/mp4", 90_000, 320, 240);
        MainActivity main = AppLauncher.startMain();
        grantRequestedPermissions(main);
        View screen = main.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> shownTitles(screen, R.id.ml_item_title, new TreeSet<>()).contains("clip"), 15_000));
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("song") != null && !MediaRepository.getInstance().fileSource.isScanning, 15_000));
        assertFalse(MediaRepository.getInstance().localSource.getFlow().getValue().modification instanceof MediaCacheSource);

        // Each map that the library sends on is seen as it is sent (the refresh's own scan may send another at once).
        List<Object> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        kotlinx.coroutines.CoroutineScope watching = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined());
        kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(MediaRepository.getInstance().localSource.getFlow(),
                (map, next) -> {
                    sent.add(map.modification);
                    return kotlin.Unit.INSTANCE;
                }), watching);
        videosTab(main.getSupportFragmentManager()).onCleared();
        // The videos are reloaded from the database once the library's map is sent on as reloaded.
        assertTrue(AppLauncher.waitFor(() -> sent.stream().anyMatch(modification -> modification instanceof MediaCacheSource), 10_000));
        kotlinx.coroutines.CoroutineScopeKt.cancel(watching, null);
        assertTrue(libraryMedia("song") != null);
        clickTab(main.findViewById(R.id.tab_layout), "Songs");
        assertTrue(AppLauncher.waitFor(() -> shownTitles(screen, R.id.song_title, new TreeSet<>()).contains("song"), 5_000));

        // The user leaves the video's folder out of the scan and then takes it back (the scan settings save the folder
        // filter and reload the videos: ScanFileFoldersFragment); each reload reaches the library's videos.
        AppPrefs.saveUniqueList("key_video_scan_filter", new ArrayList<>(List.of(libraryMedia("clip").parentPath.toLowerCase())));
        MediaRepository.getInstance().updateProgress(0);
        assertTrue(AppLauncher.waitFor(() -> MediaRepository.getInstance().localSource.getVideos().isEmpty(), 5_000));
        AppPrefs.saveUniqueList("key_video_scan_filter", new ArrayList<>());
        MediaRepository.getInstance().updateProgress(0);
        assertTrue(AppLauncher.waitFor(() -> MediaRepository.getInstance().localSource.getVideos().size() == 1, 5_000));
    }

    /**
     * The scan marks a video whose name tells of music (ListenMVConfig's pattern) and that lasts 1 to 7 minutes as a
     * music video (MediaFilter2.isListenMvMedia); the MV tab lists the music videos alone.
     */
    @Test
    public void musicVideosFoundByTheScanAreListedInTheMvTab() throws Exception {
        store.addVideo(write(new File(root, "Movies/Tune Official Video.mp4"), new byte[200_000]), "video/mp4", 200_000, 320, 240);
        store.addVideo(write(new File(root, "Movies/holiday.mp4"), new byte[200_000]), "video/mp4", 200_000, 320, 240);
        store.addVideo(write(new File(root, "Movies/Long Official Video.mp4"), new byte[200_000]), "video/mp4", 600_000, 320, 240);
        MainActivity main = AppLauncher.startMain();
        grantRequestedPermissions(main);
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("holiday") != null && libraryMedia("Long Official Video") != null, 15_000));

        clickTab(main.findViewById(R.id.tab_layout), "MV");
        assertTrue(AppLauncher.waitFor(() -> mvTab(main.getSupportFragmentManager()) != null
                && mvTab(main.getSupportFragmentManager()).getView() != null
                && shownTitles(mvTab(main.getSupportFragmentManager()).getView(), R.id.ml_item_title, new TreeSet<>())
                        .equals(Set.of("Tune Official Video")), 15_000));
    }

    static MVFragment mvTab(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            MVFragment mv = fragment instanceof MVFragment ? (MVFragment) fragment : mvTab(fragment.getChildFragmentManager());
            if (mv != null) {
                return mv;
            }
        }
        return null;
    }

    static VideoGridFragment videosTab(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            VideoGridFragment videos = fragment instanceof VideoGridFragment ? (VideoGridFragment) fragment : videosTab(fragment.getChildFragmentManager());
            if (videos != null) {
                return videos;
            }
        }
        return null;
    }

    @Test
    public void mediaStoreScanDropsShortTrashedAndMissingAudio() throws Exception {
        store.addAudio(writeWav(new File(root, "Music/long.wav"), 90), "audio/x-wav", 90_000, null, null);
        store.addAudio(writeWav(new File(root, "Music/short.wav"), 20), "audio/x-wav", 20_000, null, null);
        store.addAudio(writeWav(new File(root, "Music/.trashed-1700000000-old.wav"), 90), "audio/x-wav", 90_000, null, null);
        File deleted = writeWav(new File(root, "Music/deleted.wav"), 90);
        store.addAudio(deleted, "audio/x-wav", 90_000, null, null);
        assertTrue(deleted.delete());

        // The first scan's pass with the user's filter (default: longer than 60 s), which trusts MediaStore's rows.
        assertEquals(List.of("deleted.wav", "long.wav"), keys(ShapeCorner.getHolder().scanAudio(true)));
        // The other passes' fixed filter (longer than 999 ms), with the files checked on storage.
        assertEquals(List.of("long.wav", "short.wav"), keys(ShapeCorner.getHolder().scanAudio(false)));
    }

    /**
     * The library's check of its media, as the app runs it on a return to the foreground (AppStateReporter: the cache
     * source's putMediaMap): a video that the app saved in its own folder and whose file went empty stays in the
     * library with play error status 2 (file missing), kept in media_table's safe_box_status.
     */
    @Test
    public void theCheckKeepsThePlayErrorOfASavedVideoWhoseFileWentEmpty() throws Exception {
        File saved = writeWav(new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/saved.mp4"), 90);
        store.addVideo(saved, "video/mp4", 90_000, 320, 240);
        grantRequestedPermissions(AppLauncher.startMain());
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("saved") != null && !MediaRepository.getInstance().fileSource.isScanning, 15_000));

        write(saved);
        MediaRepository.getInstance().putMediaMap(Collections.singletonMap("from", "backgroundToFront"));
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("saved").playErrorStatus == 2, 10_000));
        assertTrue(AppLauncher.waitFor(() -> {
            try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                    "SELECT safe_box_status FROM media_table WHERE title = ?", new String[]{"saved"})) {
                return c.moveToFirst() && c.getInt(0) == 2;
            }
        }, 5_000));
        // The next test's start finds no such video (the app's data folder outlives a test here).
        assertTrue(saved.delete());
        MediaRepository.getInstance().removeMedias(List.of(libraryMedia("saved")));
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("saved") == null, 5_000));
    }

    @Test
    public void folderWalkSkipsHiddenNomediaAppDataAndEmptyFiles() throws Exception {
        write(new File(root, "Movies/a.mp4"), new byte[2000]);
        write(new File(root, "Movies/empty.mp4"));
        write(new File(root, "Movies/notes.txt"), new byte[2000]);
        write(new File(root, ".private/b.mp4"), new byte[2000]);
        write(new File(root, "Secret/.nomedia"));
        write(new File(root, "Secret/c.mp4"), new byte[2000]);
        write(new File(root, "Android/data/com.other/files/d.mp4"), new byte[2000]);

        // The full scan's walk of the storage roots.
        Map<String, ?> found = StorageScanner.INSTANCE.collectScanFolders(new MediaFileFilter(), false);
        assertEquals(Set.of(Uri.fromFile(new File(root, "Movies/a.mp4")).toString().toLowerCase()), found.keySet());
    }

    /**
     * Android 14's partial access: the user allows only some videos in the system's dialog (READ_MEDIA_VISUAL_USER_SELECTED,
     * which the app must declare for the system to grant it), the Videos tab lists those and offers more access; allowing
     * all from its footer lists the rest.
     */
    @Test
    public void partialAccessListsTheSelectedVideosAndAllowingAllListsTheRest() throws Exception {
        Uri chosen = store.addVideo(write(new File(root, "Movies/chosen.mp4"), new byte[200_000]), "video/mp4", 90_000, 320, 240);
        File other = write(new File(root, "Movies/other.mp4"), new byte[200_000]);
        store.addVideo(other, "video/mp4", 90_000, 320, 240);
        store.selectByUser(chosen);
        // While access is partial, the device's storage shows the app only the selected files.
        File hidden = Files.createTempFile("other", ".mp4").toFile();
        assertTrue(other.renameTo(hidden));
        MainActivity main = AppLauncher.startMain();
        String partial = "android.permission.READ_MEDIA_VISUAL_USER_SELECTED";
        assertTrue(Arrays.asList(main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).contains(partial));
        answerPermissions(main, Set.of(partial));

        View screen = main.getWindow().getDecorView();
        // (the rows of an earlier test's videos, whose files are gone, leave once the start's checks have run)
        assertTrue(AppLauncher.waitFor(() -> shownTitles(screen, R.id.ml_item_title, new TreeSet<>()).equals(Set.of("chosen"))
                && !MediaRepository.getInstance().fileSource.isScanning, 15_000));
        assertEquals(Set.of("chosen"), shownTitles(screen, R.id.ml_item_title, new TreeSet<>()));
        assertTrue(main.findViewById(R.id.btn_manage_permission).isShown());
        // The footer's "find more" opens the partial-permission dialog, whose button asks for all videos; the user allows them.
        TextView findMore = main.findViewById(R.id.tv_manage_file);
        assertEquals(main.getString(R.string.find_more_videos), findMore.getText().toString());
        findMore.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("PartialPermissionDialog");
        dialog.requireDialog().findViewById(R.id.btn_partial_permission).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hidden.renameTo(other));
        answerPermissions(main, Set.of(partial, "android.permission.READ_MEDIA_VIDEO"));
        assertTrue(AppLauncher.waitFor(() -> shownTitles(screen, R.id.ml_item_title, new TreeSet<>()).containsAll(Set.of("chosen", "other")), 15_000));
    }

    /** The system's permission dialog answers the activity's pending request: the given permissions granted, the rest denied. */
    static void answerPermissions(MainActivity main, Set<String> granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        Intent asked;
        do {
            asked = shadowOf(main).getNextStartedActivityForResult().intent;
        } while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction()));
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = granted.contains(request.requestedPermissions[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(granted.toArray(new String[0]));
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The check queue that a full scan fills (ScanScheduler.enqueueScan, playlist media first, then the songs): a
     * check of an empty list, as an empty library gives, lets the next queued check run.
     */
    @Test
    public void aCheckQueuedAfterAnEmptyOneStillRuns() throws Exception {
        AppLauncher.startMain();
        MediaWrapper song = new MediaWrapper(Uri.fromFile(writeWav(new File(root, "Music/song.wav"), 90)), 90_000,
                MediaWrapper.TYPE_AUDIO, "song");
        ScanScheduler.lastResult = null;

        ScanScheduler.enqueueScan(new ArrayList<>());
        assertTrue(AppLauncher.waitFor(() -> ScanScheduler.pendingScans.isEmpty() && ScanScheduler.lastResult != null, 10_000));
        ScanScheduler.enqueueScan(new ArrayList<>(List.of(song)));

        assertTrue(AppLauncher.waitFor(() -> song.fileSnapshot != null && song.fileSnapshot.contains(","), 10_000));
    }
}
