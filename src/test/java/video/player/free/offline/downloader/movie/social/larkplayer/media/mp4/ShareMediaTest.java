package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import app.core.ActivityHelper;
import app.core.MediaDatabase;
import app.core.MediaRepository;
import app.core.NavigationUtils;
import app.core.PlaybackManager2;
import app.core.PlaylistManager;
import app.core.ToastUtils;
import com.tordevio.larkplayer.feature.player.PlaybackService;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.VideoGridFragment;
import com.tordevio.v4.gui.fragment.BottomSheetFragment;
import com.tordevio.v4.gui.fragment.video.VideoInfoEditFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * A video's more-menu in the Videos tab: Share (a chooser over ACTION_SEND with a FileProvider uri), Delete from
 * device (MediaStore row, library and the app's database), and the title editor that the menu's edit opens; a
 * song's delete from the sheet that its row's more button opens in the Songs tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareMediaTest {

    private MainActivity main;

    /** The toast queue is static and its timer ran on the last test's looper: a fresh process starts it empty. */
    @Before
    public void clearToastQueue() {
        ToastUtils.pendingToasts.clear();
        ToastUtils.currentToast = null;
    }

    /**
     * The app keeps its activities in static trackers (ActivityHelper, MainActivity.instance) and routes a start
     * into a live MainActivity: the activities of this test end here, as they would when the task closes.
     */
    @After
    public void closeActivities() {
        for (Activity activity : new ArrayList<>(ActivityHelper.getActivities())) {
            activity.finish();
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        }
    }

    /** A small file of known bytes in shared storage. */
    private static File writeClip(String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "Movies/" + name);
        file.getParentFile().mkdirs();
        byte[] data = new byte[4096];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    /**
     * Starts the app with the video permission and puts the media into its library, as the scan's insert does
     * (MediaRepository.addMediasWithCallback); returns once the Videos tab shows its row. The library outlives a
     * test (the app's statics stay in Robolectric's process), so each test has media of its own.
     */
    private VideoGridFragment startWith(MediaWrapper media) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        main = AppLauncher.startMain();
        boolean[] added = {false};
        MediaRepository.getInstance().addMediasWithCallback(Collections.singletonList(media), () -> {
            added[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(AppLauncher.waitFor(() -> {
            VideoGridFragment grid = findGrid(main.getSupportFragmentManager());
            return added[0] && grid != null && grid.mVideoAdapter.items.contains(media);
        }, 20000));
        return findGrid(main.getSupportFragmentManager());
    }

    private static VideoGridFragment findGrid(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            VideoGridFragment grid = f instanceof VideoGridFragment ? (VideoGridFragment) f : findGrid(f.getChildFragmentManager());
            if (grid != null) {
                return grid;
            }
        }
        return null;
    }

    /**
     * Opens the more-menu of the media's row and taps the item with that title. The row's holder registers no more
     * button (MediaItemViewHolder2 passes none to setClickListeners), so the test makes the call that its click
     * dispatcher makes for one: the adapter's onItemLongClick(view, position, false), which shows VideoMoreMenu.
     */
    private void tapMoreMenuItem(VideoGridFragment grid, MediaWrapper media, int titleRes) {
        int position = grid.mVideoAdapter.items.indexOf(media);
        grid.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        View row = grid.recyclerView.getLayoutManager().findViewByPosition(position);
        grid.mVideoAdapter.onItemLongClick(row, position, false);
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetFragment sheet = (BottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag("video_bottom_sheet");
        RecyclerView items = sheet.getDialog().findViewById(R.id.rv_bottom_sheet);
        View tapped = null;
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.tv_title);
            if (main.getString(titleRes).contentEquals(title.getText())) {
                tapped = items.getChildAt(i);
            }
        }
        assertNotNull(main.getString(titleRes), tapped);
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareFromMoreMenuSendsProviderUriOfTheFile() throws Exception {
        File clip = writeClip("trip.mp4");
        MediaWrapper media = new MediaWrapper(Uri.fromFile(clip), 90_000, MediaWrapper.TYPE_VIDEO, "trip");
        VideoGridFragment grid = startWith(media);

        tapMoreMenuItem(grid, media, R.string.share);

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals(main.getPackageName() + ".fileprovider", stream.getAuthority());
        // The receiving app reads the uri through the app's GenericFileProvider and gets the file's bytes. (The
        // descriptor stays open: Robolectric's close of it needs java.io opened to it on this JDK.)
        ParcelFileDescriptor fd = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(stream, "r");
        assertArrayEquals(Files.readAllBytes(clip.toPath()), new FileInputStream(fd.getFileDescriptor()).readAllBytes());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("trip "));
    }

    /** "Play as audio" plays the video in the playback service, as audio (flag 4). */
    @Test
    @Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
    public void playAsAudioFromMoreMenuPlaysTheVideoInTheService() throws Exception {
        MediaWrapper media = PlayVideoTest.libraryVideo("Movies/talk.wav", 30);
        VideoGridFragment grid = startWith(media);

        tapMoreMenuItem(grid, media, R.string.play_as_audio);

        assertTrue(PlayAudioTest.playUntil(() -> PlaybackService.instance != null && PlaybackService.instance.playbackDelegate.isPlaying()
                && PlaybackService.instance.playbackDelegate.getTimeMillis() > 300, 10000));
        MediaWrapper playing = PlaybackService.instance.playbackDelegate.getCurrentMedia();
        assertEquals(media, playing);
        assertTrue(playing.hasFlag(4));
        PlaybackService.instance.onDestroy();
    }

    /** "Lock in private folder" asks once for the Android/media folder, then moves the video into its .privacy folder. */
    @Test
    public void lockFromMoreMenuMovesTheVideoIntoThePrivacyFolder() throws Exception {
        ExternalStorageDocumentsStandIn.install();
        File clip = writeClip("secret.mp4");
        byte[] bytes = Files.readAllBytes(clip.toPath());
        Uri row = MediaStoreStandIn.install().addVideo(clip, "video/mp4", 90_000, 320, 240);
        // MediaStore opens its rows' files; the stand-in keeps rows only, so the device's file read is registered here.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(row, () -> {
            try {
                return new FileInputStream(clip);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        MediaWrapper media = new MediaWrapper(Uri.fromFile(clip), 90_000, MediaWrapper.TYPE_VIDEO, "secret");
        media.setUriString(row.toString(), true);
        VideoGridFragment grid = startWith(media);

        tapMoreMenuItem(grid, media, R.string.lock_in_private_folder);

        ShadowActivity.IntentForResult[] picker = new ShadowActivity.IntentForResult[1];
        assertTrue(AppLauncher.waitFor(() -> (picker[0] = shadowOf(main).getNextStartedActivityForResult()) != null, 5000));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker[0].intent.getAction());
        Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, "primary:Android/media");
        shadowOf(main).receiveResult(picker[0].intent, Activity.RESULT_OK, new Intent().setData(tree));
        File locked = new File(Environment.getExternalStorageDirectory(), "Android/media/.privacy/secret_mp4lock");
        assertTrue(AppLauncher.waitFor(() -> locked.exists() && !MediaRepository.getInstance().getAllMedias().contains(media), 8000));
        assertArrayEquals(bytes, Files.readAllBytes(locked.toPath()));
    }

    @Test
    public void deleteFromMoreMenuDropsTheMediaEverywhere() throws Exception {
        File clip = writeClip("old.mp4");
        MediaStoreStandIn store = MediaStoreStandIn.install();
        Uri row = store.addVideo(clip, "video/mp4", 90_000, 320, 240);
        MediaWrapper media = new MediaWrapper(Uri.fromFile(clip), 90_000, MediaWrapper.TYPE_VIDEO, "old");
        media.setUriString(row.toString(), true);
        VideoGridFragment grid = startWith(media);
        String key = media.getPlayableUriString();
        assertEquals(1, countAppRows(key));
        // The start's scan reads MediaStore and walks the storage: one still running would put the video back.
        HideMediaTest.waitForScannerReady();

        tapMoreMenuItem(grid, media, R.string.delete_from_device);

        assertTrue(AppLauncher.waitFor(() -> !MediaRepository.getInstance().getAllMedias().contains(media)
                && !grid.mVideoAdapter.items.contains(media), 10000));
        // Here the app holds write access to the row (a device may ask the user first), so it deletes the row through
        // the MediaStore; on a device the system's MediaStore then removes the file, the stand-in keeps rows only.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(row, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertTrue(AppLauncher.waitFor(() -> countAppRows(key) == 0, 5000));
        // Nor does it come into the play queue (UiRunnable kind 1, run once the delete is done).
        assertFalse(PlaybackManager2.getPlaylist().contains(media));
    }

    /**
     * A song in the Songs tab (MediaCardHolder rows): its row's more button opens the song's sheet, whose
     * "Delete from device" drops the song from the tab, the library, MediaStore and the app's database.
     */
    @Test
    public void deleteFromASongRowsMoreButtonDropsTheSong() throws Exception {
        File file = ScanLibraryTest.writeWav(new File(Environment.getExternalStorageDirectory(), "Music/gone.wav"), 90);
        Uri row = MediaStoreStandIn.install().addAudio(file, "audio/x-wav", 90_000, "Artist", "Album");
        MediaWrapper song = new MediaWrapper(Uri.fromFile(file), 90_000, MediaWrapper.TYPE_AUDIO, "gone");
        song.setUriString(row.toString(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        main = AppLauncher.startMain();
        MediaRepository.getInstance().addMediasWithCallback(Collections.singletonList(song), () -> kotlin.Unit.INSTANCE);
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        View screen = main.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.withText(screen, R.id.song_title, "gone") != null, 10000));
        View card = PlaylistTest.withText(screen, R.id.song_title, "gone");
        while (card.findViewById(R.id.iv_more) == null) {
            card = (View) card.getParent();
        }

        HideMediaTest.waitForScannerReady();
        card.findViewById(R.id.iv_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = ((BottomSheetFragment) main.getSupportFragmentManager().findFragmentByTag("song_bottom_sheet")).getDialog().getWindow().getDecorView();
        ((View) PlaylistTest.withText(sheet, R.id.tv_title, main.getString(R.string.delete_from_device)).getParent()).performClick();

        String key = song.getPlayableUriString();
        assertTrue(AppLauncher.waitFor(() -> !MediaRepository.getInstance().getAllMedias().contains(song)
                && PlaylistTest.withText(screen, R.id.song_title, "gone") == null, 10000));
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(row, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertTrue(AppLauncher.waitFor(() -> countAppRows(key) == 0, 5000));
    }

    private static int countAppRows(String key) {
        try (Cursor cursor = MediaDatabase.getInstance().getReadableDb()
                .rawQuery("SELECT title FROM media_table WHERE _id = ?", new String[]{key})) {
            return cursor.getCount();
        }
    }

    private static String appTitle(String key) {
        try (Cursor cursor = MediaDatabase.getInstance().getReadableDb()
                .rawQuery("SELECT title FROM media_table WHERE _id = ?", new String[]{key})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void renameSavesTheNewTitle() throws Exception {
        File clip = writeClip("clip.mp4");
        MediaWrapper media = new MediaWrapper(Uri.fromFile(clip), 90_000, MediaWrapper.TYPE_VIDEO, "clip");
        startWith(media);
        // The call that the more-menu's edit makes (VideoOperation.edit); the sheet keeps its edit icon hidden.
        NavigationUtils.openVideoInfoEdit(main, media, "videos", "more", false);
        Intent edit = AppLauncher.nextStarted(main);
        FragmentActivity container = Robolectric.buildActivity(
                Class.forName(edit.getComponent().getClassName()).asSubclass(FragmentActivity.class), edit).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        VideoInfoEditFragment editor = (VideoInfoEditFragment) container.getSupportFragmentManager().getFragments().get(0);
        assertEquals("clip", editor.binding.etName.getText().toString());

        // Save is offered only for a name that differs from the title.
        editor.binding.etName.setText("Holiday");
        assertTrue(editor.binding.btnSave.isEnabled());
        editor.binding.etName.setText("clip");
        assertFalse(editor.binding.btnSave.isEnabled());
        editor.binding.etName.setText("Holiday");
        editor.binding.btnSave.performClick();

        assertTrue(AppLauncher.waitFor(container::isFinishing, 10000));
        String key = media.getPlayableUriString();
        assertTrue(AppLauncher.waitFor(() -> "Holiday".equals(appTitle(key)), 5000));
        assertEquals("Holiday", PlaylistManager.getMediaByPath(key).getTitle());
        assertTrue(clip.exists());
    }

    @Test
    public void documentUriIsNotShared() throws Exception {
        File clip = writeClip("doc.mp4");
        MediaWrapper media = new MediaWrapper(Uri.fromFile(clip), 90_000, MediaWrapper.TYPE_VIDEO, "doc");
        // A video opened through the document picker plays from its document uri.
        media.setUriString("content://com.android.externalstorage.documents/document/primary%3AMovies%2Fdoc.mp4", true);
        VideoGridFragment grid = startWith(media);

        tapMoreMenuItem(grid, media, R.string.share);

        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(main.getString(R.string.share_fail_document_file), ShadowToast.getTextOfLatestToast());
    }
}
