package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MediaDatabase;
import app.core.MediaRepository;
import app.core.NavigationUtils;
import app.core.PlaylistManager;
import app.core.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.gui.dialogs.CreatePlaylistDialog;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.v4.gui.fragment.AddSongsFragment;
import com.tordevio.v4.gui.fragment.AddVideosFragment;
import com.tordevio.v4.gui.fragment.MainVideoPlaylistFragment;
import com.tordevio.v4.gui.fragment.VideoPlaylistFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * Video playlists as the Playlists tab makes them: its "create" button opens the app's name dialog, the app opens the
 * playlist's page and its add-videos screen, the user picks library videos (scanned from MediaStoreStandIn) and adds
 * them, and the tab lists the playlist with its count; the rows are in the app's media database. The playlist's page
 * renames and deletes it. A saved playlist comes back at a new start of the app. A song is liked from the Liked songs
 * page's add-songs screen, and the page follows. A playlist's row in the tab opens its page, where a video's long
 * press removes it from the playlist and the sheet's "Arrange" reorders the videos by dragging. Then the rules: taken
 * and overlong names, adding videos that are already in the playlist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PlaylistTest {

    private File root;
    private MediaStoreStandIn store;
    private MainActivity main;

    @Before
    public void setUp() throws IOException {
        // Each test is a fresh start of the app's process: no MainActivity of an earlier test is still registered
        // (MainActivity.instance, which a later MainActivity hands its intent to, is cleared in onDestroy).
        MainActivity.instance = null;
        // Nor its in-memory playlists (PlaylistManager.playlists; the saved ones are gone with the last test's device).
        PlaylistManager.playlists.clear();
        // Nor a toast of an earlier test queued (ToastUtils shows one at a time; the end of the shown one was a
        // message of that test's main looper).
        ToastUtils.pendingToasts.clear();
        // Robolectric's clock starts at the same time in each test, while the app's scanner (process-wide) keeps the
        // start time of its last scan and scans at most every 5 s (MediaScanner2.requestScan): the clock moves on.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        root = Environment.getExternalStorageDirectory();
        store = MediaStoreStandIn.install();
    }

    /**
     * The saved playlists go with this test's device: the app's database outlives a test here (MediaDatabase.instance)
     * and the next test's start would read them back. After the app's queued writes (one worker, in order).
     */
    @After
    public void removeSavedPlaylists() throws Exception {
        MediaDatabase.executor.submit(() -> {
            MediaDatabase.getInstance().getWritableDb().delete("playlist_table", null, null);
            MediaDatabase.getInstance().getWritableDb().delete("playlist_media_table", null, null);
        }).get();
    }

    /** Puts the videos in storage and MediaStore, starts the app, grants storage and waits until the app's scan has them all. */
    private void startWithVideos(String... titles) throws Exception {
        for (String title : titles) {
            File file = new File(root, "Movies/" + title + ".mp4");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[200_000]);
            }
            store.addVideo(file, "video/mp4", 90_000, 320, 240);
        }
        main = AppLauncher.startMain();
        // The app asks for storage at its first start; the user grants it.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertTrue(AppLauncher.waitFor(() -> java.util.Arrays.stream(titles).allMatch(t -> libraryMedia(t) != null), 15_000));
        // Until the start's scan is done: it drops an earlier test's media from the lists that a case reads.
        HideMediaTest.waitForScannerReady();
    }

    /** The library's media of the title in this test's storage (the library outlives a test here, as the process does). */
    private MediaWrapper libraryMedia(String title) {
        for (Object media : MediaRepository.getInstance().getAllMedias()) {
            Uri uri = ((MediaWrapper) media).getUri();
            if (title.equals(((MediaWrapper) media).getTitle()) && uri != null && uri.getPath().startsWith(root.getPath())) {
                return (MediaWrapper) media;
            }
        }
        return null;
    }

    /** The Playlists tab's list, once shown. */
    private MainVideoPlaylistFragment playlistsTab() throws InterruptedException {
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        tabs.getTabAt(3).getCustomView().performClick();
        assertTrue(AppLauncher.waitFor(() -> find(main.getSupportFragmentManager(), MainVideoPlaylistFragment.class) != null
                && find(main.getSupportFragmentManager(), MainVideoPlaylistFragment.class).getView() != null, 5000));
        return find(main.getSupportFragmentManager(), MainVideoPlaylistFragment.class);
    }

    /** Types the name in the app's create-playlist dialog (opened by the view) and presses its Create button. */
    private CreatePlaylistDialog createPlaylist(View opener, String name) throws InterruptedException {
        opener.performClick();
        assertTrue(AppLauncher.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("create_playlist") != null, 3000));
        CreatePlaylistDialog dialog = (CreatePlaylistDialog) main.getSupportFragmentManager().findFragmentByTag("create_playlist");
        dialog.getEditText().setText(name);
        dialog.getView().findViewById(R.id.btn_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** Runs the screen that the intent names, as Android would, and returns it once it is ready. */
    private static ContainerActivity open(Intent intent) {
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    /** The titles (tv_name) of the add-videos screen's rows, scrolled through one by one as the user would. */
    private static List<String> rowTitles(ContainerActivity addScreen) throws InterruptedException {
        RecyclerView rows = addScreen.findViewById(android.R.id.list);
        AppLauncher.waitFor(() -> !texts(rows, R.id.tv_name).isEmpty(), 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rowAt(rows, i);
            if (row != null) {
                titles.addAll(texts(row, R.id.tv_name));
            }
        }
        return titles;
    }

    private static View rowAt(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Ticks the rows of the titles on an add-videos or add-songs screen and presses its Add button. */
    private static void addVideos(ContainerActivity addScreen, String... titles) throws InterruptedException {
        RecyclerView rows = addScreen.findViewById(android.R.id.list);
        assertTrue(AppLauncher.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1, 5000));
        for (String title : titles) {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                View row = rowAt(rows, i);
                if (row != null && withText(row, -1, title) != null) {
                    row.performClick();
                    shadowOf(Looper.getMainLooper()).idle();
                    break;
                }
            }
        }
        addScreen.findViewById(R.id.btn_add).performClick();
        assertTrue(AppLauncher.waitFor(addScreen::isFinishing, 5000));
    }

    /** playlist_media_table's locations for the playlist, in the order the app reads them back. */
    private static List<String> storedItems(String playlist) throws InterruptedException {
        return storedItemsWhen(playlist, 1);
    }

    private static List<String> storedItemsWhen(String playlist, int size) throws InterruptedException {
        List<String> items = new ArrayList<>();
        AppLauncher.waitFor(() -> {
            items.clear();
            try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                    "SELECT media_location FROM playlist_media_table WHERE playlist_name = ? ORDER BY playlist_order DESC",
                    new String[]{playlist})) {
                while (c.moveToNext()) {
                    items.add(c.getString(0));
                }
            }
            return items.size() >= size;
        }, 3000);
        return items;
    }

    /** Waits until playlist_media_table holds just these locations for the playlist, in this order. */
    private static boolean storedAre(String playlist, List<String> locations) throws InterruptedException {
        return AppLauncher.waitFor(() -> {
            List<String> items = new ArrayList<>();
            try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                    "SELECT media_location FROM playlist_media_table WHERE playlist_name = ? ORDER BY playlist_order DESC",
                    new String[]{playlist})) {
                while (c.moveToNext()) {
                    items.add(c.getString(0));
                }
            }
            return items.equals(locations);
        }, 3000);
    }

    private static int storedPlaylists(String name) {
        try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                "SELECT name FROM playlist_table WHERE name = ? AND playlist_type = 0", new String[]{name})) {
            return c.getCount();
        }
    }

    @Test
    public void createsAVideoPlaylistFromThePlaylistsTabAndListsItWithItsVideos() throws Exception {
        startWithVideos("clip");
        MainVideoPlaylistFragment tab = playlistsTab();
        // With no playlist yet the tab shows its "create video playlist" button (MainVideoPlaylistFragment.showTips).
        assertTrue(AppLauncher.waitFor(() -> tab.getView().findViewById(R.id.btn_operation) != null, 5000));
        createPlaylist(tab.getView().findViewById(R.id.btn_operation), "Road trip");

        // The app opens the new playlist's page, then its add-videos screen on top (ReportingLambda kind 0).
        Intent add = AppLauncher.nextStarted(main);
        Intent page = AppLauncher.nextStarted(main);
        assertEquals(VideoPlaylistFragment.class.getName(), page.getStringExtra("fragment_name_key"));
        assertEquals(AddVideosFragment.class.getName(), add.getStringExtra("fragment_name_key"));
        addVideos(open(add), "clip");

        MediaWrapper clip = libraryMedia("clip");
        assertEquals(List.of(clip), PlaylistManager.getPlaylist(0, "Road trip").getPlayableMediaList());
        assertEquals(1, storedPlaylists("Road trip"));
        assertEquals(List.of(clip.getPlayableUriString()), storedItems("Road trip"));
        // The tab lists the playlist with its one video.
        View screen = main.getWindow().getDecorView();
        assertTrue(shown(main, R.id.tv_title, "Road trip"));
        assertTrue(shown(main, R.id.tv_count, "1"));
        assertEquals(List.of("Road trip"), texts(screen, R.id.tv_title));

        // Renamed on its page: the page's "more" button opens the playlist's sheet, whose edit icon opens the name
        // dialog (EditPlaylistDialog).
        ContainerActivity playlistPage = open(page);
        openSheet(playlistPage).getDialog().findViewById(R.id.iv_edit).performClick();
        assertTrue(AppLauncher.waitFor(() -> playlistPage.getSupportFragmentManager().findFragmentByTag("edit_playlist_dialog") != null, 3000));
        CreatePlaylistDialog edit = (CreatePlaylistDialog) playlistPage.getSupportFragmentManager().findFragmentByTag("edit_playlist_dialog");
        assertEquals("Road trip", edit.getEditText().getText().toString());
        edit.getEditText().setText("Night drive");
        edit.getView().findViewById(R.id.btn_create).performClick();
        assertTrue(AppLauncher.waitFor(() -> !edit.isAdded(), 5000));
        assertEquals(List.of(clip), PlaylistManager.getPlaylist(0, "Night drive").getPlayableMediaList());
        assertNull(PlaylistManager.getPlaylist(0, "Road trip"));
        assertTrue(AppLauncher.waitFor(() -> storedPlaylists("Night drive") == 1 && storedPlaylists("Road trip") == 0, 3000));
        assertTrue(shown(main, R.id.tv_title, "Night drive"));

        // Deleted from the sheet: "Delete playlist" asks first; the user says yes.
        View delete = withText(openSheet(playlistPage).getDialog().getWindow().getDecorView(), R.id.tv_title,
                main.getString(R.string.delete_playlist_title));
        ((View) delete.getParent()).performClick();
        assertTrue(AppLauncher.waitFor(() -> playlistPage.getSupportFragmentManager().findFragmentByTag("common_dialog") != null, 3000));
        ((androidx.fragment.app.DialogFragment) playlistPage.getSupportFragmentManager().findFragmentByTag("common_dialog")).getDialog()
                .findViewById(R.id.btn_sure).performClick();
        assertTrue(AppLauncher.waitFor(() -> PlaylistManager.getPlaylists(0).isEmpty() && storedPlaylists("Night drive") == 0, 3000));
        // The tab is empty again and offers to create a playlist.
        assertTrue(shown(main, R.id.btn_operation, main.getString(R.string.create_video_playlist)));
        assertFalse(texts(screen, R.id.tv_title).contains("Night drive"));
    }

    @Test
    public void theSavedPlaylistComesBackAfterANewStartOfTheApp() throws Exception {
        startWithVideos("a", "b");
        // A video playlist with two videos added one after the other, by the add call of the app's playlist dialogs
        // (SavePlaylistDialog): the newest is listed first.
        MediaWrapper a = libraryMedia("a");
        MediaWrapper b = libraryMedia("b");
        PlaylistManager.addToPlaylist("Kept", 0, List.of(a), false);
        PlaylistManager.addToPlaylist("Kept", 0, List.of(b), false);
        assertEquals(2, storedItemsWhen("Kept", 2).size());

        // A new process on the same database: no playlist in memory (PlaylistManager.playlists), and the Application
        // starts anew (onCreate with its main-process setup not yet done launches the library's load, which reads
        // the database), then the launcher entry opens MainActivity.
        PlaylistManager.playlists.clear();
        LarkPlayerApplication app = (LarkPlayerApplication) RuntimeEnvironment.getApplication();
        app.mainProcessInitialized = false;
        app.onCreate();
        main = AppLauncher.startMain();

        playlistsTab();
        assertTrue(shown(main, R.id.tv_title, "Kept"));
        assertTrue(shown(main, R.id.tv_count, "2"));
        assertEquals(List.of(b, a), PlaylistManager.getPlaylist(0, "Kept").getPlayableMediaList());
    }

    @Test
    public void likesASongFromTheLikedSongsPage() throws Exception {
        File song = new File(root, "Music/song.wav");
        writeWav(song, 90);
        store.addAudio(song, "audio/x-wav", 90_000, "Artist", "Album");
        startWithVideos("clip");
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("song") != null, 5000));

        // The Liked songs page, as its link opens it (PlaylistFragmentLauncher, PlaylistOperations.navigate); its
        // sheet's "Add songs" opens the add-songs screen for the liked songs.
        NavigationUtils.openPlaylist(1, 0, main, main.getString(R.string.playlist_like), "like");
        ContainerActivity liked = open(AppLauncher.nextStarted(main));
        View addSongs = withText(openSheet(liked).getDialog().getWindow().getDecorView(), R.id.tv_title, main.getString(R.string.add_songs));
        ((View) addSongs.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent add = AppLauncher.nextStarted(liked);
        assertEquals(AddSongsFragment.class.getName(), add.getStringExtra("fragment_name_key"));
        addVideos(open(add), "song");

        assertTrue(AppLauncher.waitFor(() -> isFavorite("song"), 3000));
        assertTrue(libraryMedia("song").isFavorite);
        assertFalse(isFavorite("clip"));
        // The Liked songs page, still open below, follows the like and lists the song (PlaylistManager.getFavoriteMedia).
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return withText(liked.getWindow().getDecorView(), -1, "song") != null;
        }, 5000));
    }

    /** media_table's is_favorite for the title. */
    static boolean isFavorite(String title) {
        try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                "SELECT is_favorite FROM media_table WHERE title = ?", new String[]{title})) {
            return c.moveToFirst() && c.getInt(0) == 1;
        }
    }

    /** A silent 8 kHz 8-bit mono WAV of the given length. */
    private static void writeWav(File file, int seconds) throws IOException {
        int size = 8000 * seconds;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes()).putInt(size);
        byte[] silence = new byte[size];
        Arrays.fill(silence, (byte) 0x80);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(silence);
        }
    }

    @Test
    public void theNameDialogRefusesATakenNameAndNamesOverFortyCharacters() throws Exception {
        main = AppLauncher.startMain();
        // An existing video playlist, made as the add-to-playlist dialogs make one (SavePlaylistDialog, ReportingLambda).
        PlaylistManager.addToPlaylist("Taken", 0, new ArrayList<>(), false);
        MainVideoPlaylistFragment tab = playlistsTab();
        // With playlists listed, the first row is the tab's "new playlist" row (AddVideoPlaylistHolder).
        assertTrue(AppLauncher.waitFor(() -> tab.getView().findViewById(R.id.title_view) != null, 5000));
        CreatePlaylistDialog dialog = createPlaylist((View) tab.getView().findViewById(R.id.title_view).getParent(), "Taken");

        assertEquals(main.getString(R.string.playlist_name_has_existed), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertFalse(startedScreens(main).contains(AddVideosFragment.class.getName()));
        assertEquals(1, countNamed("Taken"));
        // Video playlist names have at most 40 characters: the dialog's Create button turns off past that.
        View create = dialog.getView().findViewById(R.id.btn_create);
        dialog.getEditText().setText("x".repeat(41));
        assertFalse(create.isEnabled());
        dialog.getEditText().setText("x".repeat(40));
        assertTrue(create.isEnabled());
    }

    @Test
    public void addingAgainOffersOnlyTheVideosNotYetInThePlaylistAndPutsTheNewOnesFirst() throws Exception {
        startWithVideos("a", "b");
        MainVideoPlaylistFragment tab = playlistsTab();
        assertTrue(AppLauncher.waitFor(() -> tab.getView().findViewById(R.id.btn_operation) != null, 5000));
        createPlaylist(tab.getView().findViewById(R.id.btn_operation), "Evening");
        ContainerActivity addScreen = open(AppLauncher.nextStarted(main));
        assertTrue(rowTitles(addScreen).containsAll(List.of("a", "b")));
        addVideos(addScreen, "a");

        // The playlist's add-videos screen again (as its page's "Add videos" opens it, NavigationUtils.openAddVideos).
        NavigationUtils.openAddVideos(main, "main_video_playlist", "playlist_detail", "Evening", 1);
        addScreen = open(AppLauncher.nextStarted(main));
        List<String> offered = rowTitles(addScreen);
        assertTrue(offered.contains("b"));
        assertFalse(offered.contains("a"));
        addVideos(addScreen, "b");

        MediaWrapper a = libraryMedia("a");
        MediaWrapper b = libraryMedia("b");
        assertEquals(List.of(b, a), PlaylistManager.getPlaylist(0, "Evening").getPlayableMediaList());
        // The database gives the same order when read back as the app reads it (highest playlist_order first).
        assertEquals(List.of(b.getPlayableUriString(), a.getPlayableUriString()), storedItemsWhen("Evening", 2));
        // A video already there is refused when added from elsewhere (the add-to-playlist dialog's call).
        assertFalse(PlaylistManager.addToPlaylist("Evening", 0, List.of(a), false));
        assertEquals(2, PlaylistManager.getPlaylist(0, "Evening").getPlayableMediaList().size());
    }

    /** Taps the playlist's row in the Playlists tab, runs the page that it opens and waits for its videos. */
    private ContainerActivity openFromTab(String playlist, String... videos) throws InterruptedException {
        playlistsTab();
        assertTrue(shown(main, R.id.tv_title, playlist));
        shadowOf(main).clearNextStartedActivities();
        rowOf(withText(main.getWindow().getDecorView(), R.id.tv_title, playlist)).performClick();
        ContainerActivity page = open(AppLauncher.nextStarted(main));
        assertTrue(shown(page, R.id.ml_item_title, videos));
        return page;
    }

    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void removesAVideoFromThePlaylistByItsRowsLongPress() throws Exception {
        startWithVideos("d", "e");
        MediaWrapper d = libraryMedia("d");
        MediaWrapper e = libraryMedia("e");
        PlaylistManager.addToPlaylist("Trip", 0, List.of(d), false);
        PlaylistManager.addToPlaylist("Trip", 0, List.of(e), false);
        ContainerActivity page = openFromTab("Trip", "e", "d");

        // A video row's long press opens the playlist's selection screen (VideosOperationFragment) with that video
        // ticked; its button asks to remove it from the playlist, and the user says OK.
        rowOf(withText(page.getWindow().getDecorView(), R.id.ml_item_title, "d")).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity select = open(AppLauncher.nextStarted(page));
        select.findViewById(R.id.more_create).performClick();
        assertTrue(AppLauncher.waitFor(() -> select.getSupportFragmentManager().findFragmentByTag("common_dialog") != null, 3000));
        ((androidx.fragment.app.DialogFragment) select.getSupportFragmentManager().findFragmentByTag("common_dialog")).getDialog()
                .findViewById(R.id.btn_sure).performClick();
        assertTrue(AppLauncher.waitFor(select::isFinishing, 3000));

        assertEquals(List.of(e), PlaylistManager.getPlaylist(0, "Trip").getPlayableMediaList());
        assertTrue(storedAre("Trip", List.of(e.getPlayableUriString())));
        // The page follows; the video stays on the device and in the library (before, the button deleted it).
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(page.getWindow().getDecorView(), R.id.ml_item_title).equals(List.of("e"));
        }, 3000));
        assertTrue(new File(root, "Movies/d.mp4").exists());
        assertNotNull(libraryMedia("d"));
    }

    @Test
    public void arrangesThePlaylistByDraggingARowDown() throws Exception {
        startWithVideos("f", "g", "h");
        for (String title : new String[]{"f", "g", "h"}) {
            PlaylistManager.addToPlaylist("Trip", 0, List.of(libraryMedia(title)), false);
        }
        ContainerActivity page = openFromTab("Trip", "h", "g", "f");
        // The page's sheet: "Arrange" opens the arrange screen (ArrangePlaylistFragment).
        View arrange = withText(openSheet(page).getDialog().getWindow().getDecorView(), R.id.tv_title, main.getString(R.string.arrange));
        ((View) arrange.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity screen = open(AppLauncher.nextStarted(page));
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(shown(screen, R.id.ml_item_title, "h", "g", "f"));

        // A finger on the first row's drag handle moves it one and a half rows down: past the second row, not the third, then the user saves.
        View first = list.getChildAt(0);
        View handle = first.findViewById(R.id.drag);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = first.getTop() + handle.getTop() + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() * 0.15f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 11 * 16, MotionEvent.ACTION_UP, x, y + first.getHeight() * 1.5f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        screen.findViewById(R.id.action_button).performClick();
        assertTrue(AppLauncher.waitFor(screen::isFinishing, 3000));

        assertEquals(List.of("g", "h", "f"), titles(PlaylistManager.getPlaylist(0, "Trip").getPlayableMediaList()));
        List<String> stored = new ArrayList<>();
        for (String title : List.of("g", "h", "f")) {
            stored.add(libraryMedia(title).getPlayableUriString());
        }
        assertTrue(storedAre("Trip", stored));
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return texts(page.getWindow().getDecorView(), R.id.ml_item_title).equals(List.of("g", "h", "f"));
        }, 3000));
    }

    private static List<String> titles(List<MediaWrapper> medias) {
        List<String> titles = new ArrayList<>();
        for (MediaWrapper media : medias) {
            titles.add(media.getTitle());
        }
        return titles;
    }

    /** A picked image that is gone when the crop screen reads it leaves the crop screen up, its frame empty. */
    @Test
    public void cropScreenOfAPickedImageThatIsGoneStaysUp() throws Exception {
        startWithVideos("clip");
        NavigationUtils.openImageCrop(main, Uri.fromFile(new File(root, "Pictures/gone.png")), "playlist_edit");
        ContainerActivity crop = open(AppLauncher.nextStarted(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(crop.isFinishing());
    }

    /**
     * A playlist's cover: the edit icon in the page's title opens the edit screen, whose cover opens the cover picker;
     * the user picks an image from the gallery, crops it and saves (a rename to another playlist's name is refused first).
     * The edit screen closes; the page shows the new cover, which is stored as the playlist's playlist_cover. Native graphics: the crop frame moves the image with a real Matrix.
     * The 135-pixel image is zoomed in twice by a pinch and dragged until the crop frame snaps to its right edge: the
     * frame covers 67.5 image pixels from 67.5 on, which round to 68 and 68, one past the image; it is still cropped.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void picksCropsAndSavesAPlaylistCoverFromTheGallery() throws Exception {
        File song = new File(root, "Music/song.wav");
        writeWav(song, 90);
        store.addAudio(song, "audio/x-wav", 90_000, "Artist", "Album");
        startWithVideos("clip");
        assertTrue(AppLauncher.waitFor(() -> libraryMedia("song") != null, 5000));
        assertTrue(PlaylistManager.addToPlaylist("Road trip", 1, List.of(libraryMedia("song")), false));
        assertTrue(PlaylistManager.addToPlaylist("Taken", 1, List.of(libraryMedia("song")), false));
        // The song playlist's page, as its row opens it.
        NavigationUtils.openPlaylist(1, 1, main, "Road trip", "created");
        ContainerActivity page = open(AppLauncher.nextStarted(main));

        // The edit icon at the end of the page's title (PlaylistEditSpan) opens the edit screen.
        TextView title = page.findViewById(R.id.title);
        assertTrue(AppLauncher.waitFor(() -> title.getText() instanceof android.text.Spanned
                && ((android.text.Spanned) title.getText()).getSpans(0, title.length(), android.text.style.ClickableSpan.class).length > 0, 5000));
        ((android.text.Spanned) title.getText()).getSpans(0, title.length(), android.text.style.ClickableSpan.class)[0].onClick(title);
        org.robolectric.android.controller.ActivityController<ContainerActivity> editing =
                Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(page)).setup();
        ContainerActivity edit = editing.get();
        edit.findViewById(R.id.cover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment picker = (androidx.fragment.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("cover_pick");
        picker.getDialog().findViewById(R.id.btn_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The gallery answers with an image file.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(root, "Pictures/beach.png");
        image.getParentFile().mkdirs();
        java.awt.image.BufferedImage red = new java.awt.image.BufferedImage(135, 135, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = red.createGraphics();
        g.setColor(java.awt.Color.RED);
        g.fillRect(0, 0, 135, 135);
        g.dispose();
        javax.imageio.ImageIO.write(red, "png", image);
        shadowOf(edit).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(Looper.getMainLooper()).idle();

        // The crop screen opens over the edit screen; its Done button crops and closes it.
        Intent cropping = AppLauncher.nextStarted(edit);
        assertNotNull(cropping);
        editing.pause().stop();
        ContainerActivity crop = open(cropping);
        // The screen draws frames while the picked image is shown in the crop frame.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The image fills the 360-pixel frame. Two fingers spread from 340 to 680 pixels apart about the frame's centre.
        View frame = crop.findViewById(R.id.crop);
        float y = frame.getHeight() / 2f;
        touch(frame, MotionEvent.ACTION_DOWN, 180, y - 150);
        touch(frame, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 180, y - 150, 180, y + 150);
        touch(frame, MotionEvent.ACTION_MOVE, 180, y - 170, 180, y + 170);
        touch(frame, MotionEvent.ACTION_MOVE, 180, y - 340, 180, y + 340);
        touch(frame, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 180, y - 340, 180, y + 340);
        touch(frame, MotionEvent.ACTION_UP, 180, y - 340);
        // One finger drags the image 300 pixels left; as it lifts, the image's right edge snaps back to the frame's.
        touch(frame, MotionEvent.ACTION_DOWN, 300, y);
        touch(frame, MotionEvent.ACTION_MOVE, 250, y);
        touch(frame, MotionEvent.ACTION_MOVE, 0, y);
        touch(frame, MotionEvent.ACTION_UP, 0, y);
        crop.findViewById(R.id.button).performClick();
        assertTrue(AppLauncher.waitFor(crop::isFinishing, 5000));
        editing.restart().resume();
        assertTrue(AppLauncher.waitFor(() -> find(edit.getSupportFragmentManager(), com.tordevio.larkplayer.module.playlist.PlayListEditFragment.class)
                .getViewModel().coverData.getValue() != null, 5000));
        // Renamed to the other playlist's name, Save refuses it and saves nothing; the screen stays.
        EditText name = edit.findViewById(R.id.edit_name);
        name.setText("Taken");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(AppLauncher.waitFor(() -> main.getString(R.string.playlist_name_has_existed).equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(edit.isFinishing());
        assertNull(PlaylistManager.getPlaylist(1, "Road trip").getDescription());
        assertNull(PlaylistManager.getPlaylist(1, "Taken").getDescription());
        // The toast has its time (ToastUtils shows the next one after it).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        name.setText("Road trip");
        edit.findViewById(R.id.btn_save).performClick();
        // The save says so and closes the edit screen.
        assertTrue(AppLauncher.waitFor(edit::isFinishing, 5000));
        assertEquals(main.getString(R.string.successfully_modified), ShadowToast.getTextOfLatestToast());
        // The save puts the playlist back under its name (PlaylistManager.updatePlaylistInfo), so it may be absent a moment.
        assertTrue(AppLauncher.waitFor(() -> PlaylistManager.getPlaylist(1, "Road trip") != null
                && PlaylistManager.getPlaylist(1, "Road trip").getDescription() != null, 5000));
        String saved = PlaylistManager.getPlaylist(1, "Road trip").getDescription();
        assertTrue(AppLauncher.waitFor(() -> {
            try (Cursor c = MediaDatabase.getInstance().getReadableDb().rawQuery(
                    "SELECT playlist_cover FROM playlist_table WHERE name = ? AND playlist_type = 1", new String[]{"Road trip"})) {
                return c.moveToFirst() && saved.equals(c.getString(0));
            }
        }, 3000));
        // The page shows the cropped image as the playlist's cover (its playlist_cover).
        ImageView cover = page.findViewById(R.id.cover);
        assertTrue(AppLauncher.waitFor(() -> cover.getDrawable() instanceof BitmapDrawable
                && centre(((BitmapDrawable) cover.getDrawable()).getBitmap()) == android.graphics.Color.RED, 5000));
    }

    private static long touchTime;

    /** Hands the view a touch event of the action with a pointer at each x, y pair, 20 ms after the last one. */
    private static void touch(View view, int action, float... xy) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        touchTime += 20;
        MotionEvent event = MotionEvent.obtain(0, touchTime, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0,
                android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static int centre(android.graphics.Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Waits until the screen shows the texts in views of the id; the clock moves on so that the screen draws frames. */
    private static boolean shown(android.app.Activity screen, int id, String... texts) throws InterruptedException {
        return AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            return texts(screen.getWindow().getDecorView(), id).containsAll(List.of(texts));
        }, 5000);
    }

    /** The playlist sheet that a playlist page's "more" button opens (PlaylistBottomSheet). */
    private static androidx.fragment.app.DialogFragment openSheet(ContainerActivity page) throws InterruptedException {
        page.findViewById(R.id.more).performClick();
        assertTrue(AppLauncher.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("playlist_bottom_sheet") != null
                && page.getSupportFragmentManager().findFragmentByTag("playlist_bottom_sheet").isResumed(), 3000));
        return (androidx.fragment.app.DialogFragment) page.getSupportFragmentManager().findFragmentByTag("playlist_bottom_sheet");
    }

    /** The fragments of the screens (ContainerActivity) that the activity has started. */
    private static List<String> startedScreens(android.app.Activity activity) {
        List<String> screens = new ArrayList<>();
        for (Intent started = AppLauncher.nextStarted(activity); started != null; started = AppLauncher.nextStarted(activity)) {
            if (started.getStringExtra("fragment_name_key") != null) {
                screens.add(started.getStringExtra("fragment_name_key"));
            }
        }
        return screens;
    }

    private static int countNamed(String name) {
        int count = 0;
        for (Object playlist : PlaylistManager.getPlaylists(0)) {
            if (name.equals(((com.tordevio.larkplayer.media.PlaylistWrapper) playlist).getName())) {
                count++;
            }
        }
        return count;
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The texts of the shown views with the id under the view. */
    static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        collect(view, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        if (view.isShown() && view.getId() == id) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    static View withText(View view, int id, String text) {
        if ((id == -1 || view.getId() == id) && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
