package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import app.core.MediaDatabase;
import app.core.NavigationUtils;
import app.core.PlaylistDialogFactory;
import app.core.PlaylistManager;
import app.core.StoragePaths;
import app.core.SystemUtils;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment;
import com.tordevio.v4.gui.fragment.media.MediaInfoFragment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import server.AppServerStandIn;

/**
 * A song's info page and its tag editor: the song comes into the Songs tab through the app's first scan (as in
 * ScanLibraryTest) and a tap on its row plays it; the info page shows its values, its Edit action opens the editor,
 * and the save writes the picked cover and the tags to the app's media database (the editor writes no file tags), which the Songs tab and the mini
 * player then show. Then the editor's rule for the title's length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SongInfoTest {

    private static Path storage;
    private File root;
    private MediaStoreStandIn store;

    @Before
    public void setUp() throws Exception {
        // Storage outside the app's data dir, kept where the app's process first saw it (see ScanLibraryTest).
        if (storage == null) {
            ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
            storage = Paths.get(StoragePaths.DEFAULT_PATH);
        }
        ShadowEnvironment.setExternalStorageDirectory(storage);
        root = Environment.getExternalStorageDirectory();
        store = MediaStoreStandIn.install();
    }

    /** Starts the app, grants the storage permission it asks for and waits for the scan to list the song. */
    private MainActivity startWithSong(String name) throws Exception {
        File song = ScanLibraryTest.writeWav(new File(root, "Music/" + name + ".wav"), 90);
        store.addAudio(song, "audio/x-wav", 90_000, "Artist", "Album");
        MainActivity main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia(name) != null, 15_000));
        return main;
    }

    /** Runs the page that the app started last, as Android would. */
    private static FragmentActivity runStarted(FragmentActivity from) throws Exception {
        Intent intent = AppLauncher.nextStarted(from);
        FragmentActivity page = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(FragmentActivity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * Opens the song's info page the way the app hosts its pages (a ContainerActivity through
     * PlaylistDialogFactory.createContainerIntent, the media under "arg_media_info"): no view of the app opens
     * MediaInfoFragment, and the song sheet keeps its edit icon hidden.
     */
    private static FragmentActivity openInfoPage(MainActivity main, MediaWrapper song) throws Exception {
        MediaInfoFragment info = new MediaInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_media_info", song);
        args.putString("position_source", "songs");
        info.setArguments(args);
        main.startActivity(PlaylistDialogFactory.createContainerIntent(main, info, null));
        return runStarted(main);
    }

    /** Clicks the row of the list that shows the title. */
    private static void clickRow(View view, String title) {
        if (view instanceof TextView && view.getId() == R.id.song_title && view.isShown() && title.contentEquals(((TextView) view).getText())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickRow(((ViewGroup) view).getChildAt(i), title);
            }
        }
    }

    private static String miniPlayerTitle(MainActivity main) {
        View player = main.findViewById(R.id.motion_layout);
        return player == null ? null : ((TextView) player.findViewById(R.id.song_title)).getText().toString();
    }

    private static String text(FragmentActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String[] appRow(String key) {
        try (Cursor cursor = MediaDatabase.getInstance().getReadableDb()
                .rawQuery("SELECT title, artist, album, cover_url FROM media_table WHERE _id = ?", new String[]{key})) {
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)} : null;
        }
    }

    @Test
    public void infoPageShowsTheSongAndItsEditorSavesNewTags() throws Exception {
        MainActivity main = startWithSong("song");
        MediaWrapper song = ScanLibraryTest.libraryMedia("song");
        File file = new File(root, "Music/song.wav");
        // A tap on the song's row in the Songs tab plays it; the mini player shows it.
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        View screen = main.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.shownTitles(screen, R.id.song_title, new TreeSet<>()).contains("song"), 5_000));
        clickRow(screen, "song");
        assertTrue(AppLauncher.waitFor(() -> "song".equals(miniPlayerTitle(main)), 10_000));

        FragmentActivity page = openInfoPage(main, song);
        assertEquals("song", text(page, R.id.file_name_value));
        assertEquals("Artist", text(page, R.id.artist_name_value));
        assertEquals("Album", text(page, R.id.album_name_value));
        assertEquals("01:30", text(page, R.id.duration_value));
        assertEquals(file.getPath(), text(page, R.id.file_path_value));
        assertEquals(SystemUtils.formatFileSize(file.length()), text(page, R.id.size_value));

        // The toolbar's Edit action (its action view forwards the tap) opens the tag editor.
        Toolbar toolbar = page.findViewById(R.id.main_toolbar);
        toolbar.getMenu().findItem(R.id.title).getActionView().performClick();
        FragmentActivity editorPage = runStarted(page);
        MediaInfoEditFragment editor = (MediaInfoEditFragment) editorPage.getSupportFragmentManager().getFragments().get(0);
        assertEquals("song", editor.editName.getText().toString());
        assertEquals("Artist", editor.artistName.getText().toString());

        editor.editName.setText("Sunrise");
        editor.artistName.setText("Band");
        ((TextView) editorPage.findViewById(R.id.edit_album_name)).setText("First");
        // A tap on the cover asks the system's image picker, which hands back the picked image.
        editorPage.findViewById(R.id.cover).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editorPage).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(editorPage).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        editor.saveButton.performClick();

        assertTrue(AppLauncher.waitFor(editorPage::isFinishing, 10_000));
        String key = song.getPlayableUriString();
        assertTrue(AppLauncher.waitFor(() -> "Sunrise".equals(appRow(key)[0]), 5_000));
        assertEquals("Band", appRow(key)[1]);
        assertEquals("First", appRow(key)[2]);
        assertEquals(image.toString(), appRow(key)[3]);
        assertEquals("Sunrise", PlaylistManager.getMediaByPath(key).getTitle());
        assertTrue(file.exists());
        // Back in the Songs tab, the row and the mini player show the new title.
        page.finish();
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.shownTitles(screen, R.id.song_title, new TreeSet<>()).contains("Sunrise"), 5_000));
        assertTrue(AppLauncher.waitFor(() -> "Sunrise".equals(miniPlayerTitle(main)), 5_000));
    }

    @Test
    public void blankOrOverlongTitleCannotBeSavedAndTheSavedTitleIsTrimmed() throws Exception {
        MainActivity main = startWithSong("tune");
        MediaWrapper song = ScanLibraryTest.libraryMedia("tune");
        // The call that the song menu's edit makes (SongDefaultOperation.edit; the sheet hides its edit icon).
        NavigationUtils.openMediaInfoEdit(main, song, "songs", "more");
        MediaInfoEditFragment editor = (MediaInfoEditFragment) runStarted(main).getSupportFragmentManager().getFragments().get(0);

        editor.editName.setText("   ");
        assertFalse(editor.saveButton.isEnabled());
        assertEquals("0 / 200", editor.nameTip.getText().toString());
        editor.editName.setText("a".repeat(201));
        assertFalse(editor.saveButton.isEnabled());
        assertEquals("201 / 200", editor.nameTip.getText().toString());
        editor.editName.setText("  Night ");
        assertTrue(editor.saveButton.isEnabled());
        editor.saveButton.performClick();

        String key = song.getPlayableUriString();
        assertTrue(AppLauncher.waitFor(() -> "Night".equals(appRow(key)[0]), 10_000));
    }

    @Test
    public void editorSuggestsTheServersMatchForATitleThatNamesNoArtist() throws Exception {
        // Two songs downloaded with their page's address in the tag (what the server matches by), named without "artist - ".
        for (String name : new String[] {"Morning Light", "tune"}) {
            File song = writeMp3(new File(root, "Music/" + name + ".mp3"), "https://songs.example/" + name.replace(' ', '-'));
            store.addAudio(song, "audio/mpeg", 90_000, "Artist", "Album");
        }
        AppServerStandIn server = AppServerStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url),
                Paths.get("stubs/server/data.json"));
        try {
            ChangeLogTest.onWifi();
            MainActivity main = AppLauncher.startMain();
            ScanLibraryTest.grantRequestedPermissions(main);
            assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("tune") != null && ScanLibraryTest.libraryMedia("Morning Light") != null, 15_000));

            // The catalogue's song: the editor's suggestion panel offers its title and artist.
            MediaInfoEditFragment editor = openEditor(main, "Morning Light");
            View panel = editor.requireView().findViewById(R.id.recommend_layout);
            assertTrue(server.received.toString(), AppLauncher.waitFor(() -> panel.getVisibility() == View.VISIBLE, 10_000));
            assertEquals("The Quiet Coast", ((TextView) editor.requireView().findViewById(R.id.tv_recommend_artist)).getText().toString());

            // An unknown song: the server is asked and knows none, so no panel.
            int asked = server.received.size();
            MediaInfoEditFragment unknown = openEditor(main, "tune");
            assertTrue(AppLauncher.waitFor(() -> server.received.size() > asked, 10_000));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(View.GONE, unknown.requireView().findViewById(R.id.recommend_layout).getVisibility());
        } finally {
            server.stop();
        }
    }

    /** The tag editor as the song menu's edit opens it (see blankOrOverlongTitleCannotBeSavedAndTheSavedTitleIsTrimmed). */
    private static MediaInfoEditFragment openEditor(MainActivity main, String title) throws Exception {
        NavigationUtils.openMediaInfoEdit(main, ScanLibraryTest.libraryMedia(title), "songs", "more");
        return (MediaInfoEditFragment) runStarted(main).getSupportFragmentManager().getFragments().get(0);
    }

    /** An MP3 file of silence (over the scan's 100 KB) whose ID3v2.3 tag holds a user URL frame with the page it came from. */
    static File writeMp3(File file, String referrer) throws IOException {
        java.io.ByteArrayOutputStream frame = new java.io.ByteArrayOutputStream();
        frame.write(0);
        frame.write("M3P-META Referrer URL".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        frame.write(0);
        frame.write(referrer.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        byte[] body = frame.toByteArray();
        int tagSize = 10 + body.length;
        java.nio.ByteBuffer tag = java.nio.ByteBuffer.allocate(10 + tagSize);
        tag.put(new byte[] {'I', 'D', '3', 3, 0, 0});
        tag.put(new byte[] {(byte) (tagSize >> 21 & 0x7f), (byte) (tagSize >> 14 & 0x7f), (byte) (tagSize >> 7 & 0x7f), (byte) (tagSize & 0x7f)});
        tag.put("WXXX".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1)).putInt(body.length).put(new byte[] {0, 0}).put(body);
        return ScanLibraryTest.write(file, tag.array(), new byte[200_000]);
    }
}
