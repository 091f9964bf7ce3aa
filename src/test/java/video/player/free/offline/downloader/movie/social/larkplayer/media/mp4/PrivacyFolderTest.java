package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ItemData;
import app.core.MainThreadExecutor;
import app.core.MediaDirectoryGrantTask;
import app.core.MediaRepository;
import app.core.OpenPrivacyIntentAction;
import app.core.PlaybackManager2;
import app.core.PlaylistManager;
import app.core.PreferenceHelper;
import app.core.PrivacyFolder;
import app.core.PrivacyFolderLauncher;
import app.core.UnlockListener;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.settings.SettingsFragment;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;
import com.tordevio.larkplayer.privacy.activity.ChangePwdActivity;
import com.tordevio.larkplayer.privacy.activity.LockFromSendActivity;
import com.tordevio.larkplayer.privacy.activity.PatternSetActivity;
import com.tordevio.larkplayer.privacy.fragment.ImportVideosFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyFolderFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyPasswordFragment;
import com.tordevio.larkplayer.privacy.fragment.PrivacyVideoOperationFragment;
import com.tordevio.larkplayer.privacy.fragment.SafePrivacyFolderFragment;
import com.tordevio.larkplayer.privacy.fragment.SecuritySettingsFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The privacy folder: opened as the settings page's "Privacy folder" row opens it, a password set through its
 * security settings, a video moved in through its import page, the folder unlocked with the password, the video
 * moved back out through the long-press selection page. No purchase or licence check gates the feature. Then the
 * security settings' other rows (change the password, unlock with a fingerprint) and playing a locked video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayVideoTest.LenientAudioManager.class, PlayAudioTest.RealTimeAudioTrack.class})
public class PrivacyFolderTest {

    private static final int[] KEYS = {R.id.tv_fragment_pw_zero, R.id.tv_fragment_pw_one, R.id.tv_fragment_pw_two,
            R.id.tv_fragment_pw_three, R.id.tv_fragment_pw_four, R.id.tv_fragment_pw_five, R.id.tv_fragment_pw_six,
            R.id.tv_fragment_pw_seven, R.id.tv_fragment_pw_eight, R.id.tv_fragment_pw_nine};

    /** Where the app keeps the privacy settings: the MMKV store "privacy_config", as PreferenceHelper opens it. */
    private static SharedPreferences privacyConfig() {
        return PreferenceHelper.getPreferences();
    }

    /**
     * Each test starts as a fresh install: the app's statics outlive one test's application here, PreferenceHelper's
     * store (opened once a process on the application of its time) among them.
     */
    @Before
    public void freshInstall() throws ReflectiveOperationException {
        Field store = PreferenceHelper.class.getDeclaredField("preferences");
        store.setAccessible(true);
        store.set(null, null);
        privacyConfig().edit().clear().commit();
        PrivacyFolder.storage = null;
    }

    /** Taps the digits on the password page's keypad, a second after the last tap. */
    private static void type(Activity activity, String digits) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (char c : digits.toCharArray()) {
            activity.findViewById(KEYS[c - '0']).performClick();
        }
        AppLauncher.waitFor(() -> false, 100);
    }

    /** Runs the container screen of that fragment that the app started last, as Android would. */
    private static ContainerActivity openContainer(Activity from, Class<? extends Fragment> page) throws InterruptedException {
        Intent[] opened = new Intent[1];
        AppLauncher.waitFor(() -> {
            for (Intent next; (next = AppLauncher.nextStarted(from)) != null; ) {
                if (page.getName().equals(next.getStringExtra("fragment_name_key"))) {
                    opened[0] = next;
                    return true;
                }
            }
            return false;
        }, 5000);
        assertNotNull(page.getSimpleName() + " was not opened", opened[0]);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, opened[0]).setup().get();
        AppLauncher.waitFor(() -> false, 300);
        return activity;
    }

    /** The next activity of that class started for a result; Robolectric records every start, for a result or not. */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity, Class<?> target) {
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals(target.getName())) {
                AppLauncher.declared(next.intent);
                return next;
            }
        }
        return null;
    }

    /** The main screen's settings button opens settings; its "Privacy folder" row asks for the folder and opens it. */
    private static ContainerActivity openFromSettingsRow(MainActivity main) throws InterruptedException {
        main.findViewById(R.id.btn_setting).performClick();
        ContainerActivity settings = openContainer(main, SettingsFragment.class);
        // The rows ignore taps within 500 ms of the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.privacy_folder_layout).performClick();
        return settings;
    }

    private static int publicVideos(Application app) {
        try (Cursor rows = app.getContentResolver().query(Uri.parse("content://media/external/video/media"), null, null, null, null)) {
            return rows.getCount();
        }
    }

    /** Whether the main screen's Videos tab lists the video of that file name, or its locked copy in the folder. */
    private static boolean videosTabLists(MainActivity main, String name) {
        return ScanLibraryTest.videosTab(main.getSupportFragmentManager()).mVideoAdapter.items.stream()
                .anyMatch(row -> row instanceof MediaWrapper && (((MediaWrapper) row).getUri().toString().endsWith("/" + name)
                        || ((MediaWrapper) row).getUri().toString().endsWith("%2F" + name.replace('.', '_') + "lock")));
    }

    @Test
    public void videoMovesIntoTheFolderAndBackOutWithThePassword() throws Exception {
        ExternalStorageDocumentsStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        byte[] bytes = new byte[5000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (i * 7);
        }
        Files.write(clip.toPath(), bytes);
        MediaStoreStandIn store = MediaStoreStandIn.install();
        Uri clipUri = store.addVideo(clip, "video/mp4", 5000, 320, 240);
        // MediaStore opens its rows' files; the stand-in keeps rows only, so the device's file read is registered here.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(clipUri, () -> {
            try {
                return new FileInputStream(clip);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        MainActivity main = AppLauncher.startMain();
        // The user allows the media permission that the app asks for at its start.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(AppLauncher.waitFor(() -> ((List<?>) MediaRepository.getInstance().getAllMedias()).stream()
                .anyMatch(m -> clip.getPath().equals(((MediaWrapper) m).getUri().getPath())), 8000));

        // The first time the app asks for the Android/media folder in the system's folder picker; the user picks it.
        ContainerActivity appSettings = openFromSettingsRow(main);
        ShadowActivity.IntentForResult picker = null;
        for (int i = 0; i < 200 && picker == null; i++) {
            AppLauncher.waitFor(() -> false, 20);
            picker = shadowOf(appSettings).getNextStartedActivityForResult();
        }
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        shadowOf(appSettings).clearNextStartedActivities();
        Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, "primary:Android/media");
        shadowOf(appSettings).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree));
        ContainerActivity folder = openContainer(appSettings, SafePrivacyFolderFragment.class);
        File privacy = new File(Environment.getExternalStorageDirectory(), "Android/media/.privacy");
        assertTrue(privacy.isDirectory());
        assertEquals(tree.toString(), privacyConfig().getString("privacy_uri", null));

        // The folder's settings icon opens its security settings; the password switch opens PatternSetActivity.
        folder.findViewById(R.id.iv_setting).performClick();
        ContainerActivity settings = openContainer(folder, SecuritySettingsFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.use_password_click).performClick();
        ShadowActivity.IntentForResult setPassword = nextForResult(settings, PatternSetActivity.class);
        Activity pattern = Robolectric.buildActivity(PatternSetActivity.class, setPassword.intent).setup().get();
        type(pattern, "1234");
        type(pattern, "1234");
        assertTrue(pattern.isFinishing());
        shadowOf(settings).receiveResult(setPassword.intent, shadowOf(pattern).getResultCode(), shadowOf(pattern).getResultIntent());
        AppLauncher.waitFor(() -> false, 200);
        // Stored as the app stores it: the digits as typed, and the switch on.
        assertEquals("1234", privacyConfig().getString("privacy_password", null));
        assertTrue(privacyConfig().getBoolean("use_password", false));

        // The folder's add button opens the import page; the clip's checkbox and the lock-in button move the video in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        folder.findViewById(R.id.fab_import).performClick();
        ContainerActivity importer = openContainer(folder, ImportVideosFragment.class);
        ImportVideosFragment importPage = (ImportVideosFragment) importer.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(AppLauncher.waitFor(() -> importPage.getItemCache() != null, 5000));
        // The clip's row checkbox tells the page that it is checked.
        List<?> importRows = importPage.adapter.getCurrentList();
        for (int i = 0; i < importRows.size(); i++) {
            Object data = ((ItemData) importRows.get(i)).data;
            if (data instanceof MediaWrapper && clip.getPath().equals(((MediaWrapper) data).getUri().getPath())) {
                importPage.onItemChecked(i, true);
            }
        }
        importer.findViewById(R.id.btn_lock_in).performClick();
        File locked = new File(privacy, "clip_mp4lock");
        assertTrue(AppLauncher.waitFor(() -> !PlaylistManager.getPlaylistItems().isEmpty(), 8000));
        assertArrayEquals(bytes, Files.readAllBytes(locked.toPath()));
        assertTrue("the video left the public library", AppLauncher.waitFor(() -> publicVideos(app) == 0, 8000));
        MediaWrapper inFolder = (MediaWrapper) PlaylistManager.getPlaylistItems().get(0);
        assertTrue(inFolder.getUri().toString().endsWith("%2F.privacy%2Fclip_mp4lock"));
        assertTrue("the Videos tab no longer lists it", AppLauncher.waitFor(() -> !videosTabLists(main, "clip.mp4"), 8000));

        // Later the folder opens behind the password page: a wrong password is refused, the right one opens it.
        importer.finish();
        folder.finish();
        appSettings.finish();
        ContainerActivity again = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        SafePrivacyFolderFragment safe = (SafePrivacyFolderFragment) again.getSupportFragmentManager().findFragmentById(R.id.content);
        PrivacyFolderFragment list = safe.folderFragment;
        assertTrue(list.isHidden());
        type(again, "0000");
        assertTrue(list.isHidden());
        type(again, "1234");
        AppLauncher.waitFor(() -> false, 300);
        assertFalse(list.isHidden());
        assertTrue(safe.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PrivacyPasswordFragment));
        assertEquals(inFolder, ((ItemData) list.adapter.getCurrentList().get(0)).data);

        // A long press on the row opens the folder's selection page ("larkplayer://video/privacy_operation") with the
        // row selected. Its move button moves the video out.
        RecyclerView rows = list.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performLongClick();
        ContainerActivity operation = openContainer(again, PrivacyVideoOperationFragment.class);
        // Its row shows the long-pressed video checked.
        RecyclerView picked = operation.findViewById(R.id.list);
        picked.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        picked.layout(0, 0, 480, 800);
        assertTrue(((android.widget.CheckBox) picked.findViewById(R.id.check_box)).isChecked());
        // MediaStore makes the file of a row inserted with a relative path and a name and opens it for writing; the
        // stand-in keeps rows only, so the device's file write is registered here for the row that the move inserts.
        Uri restoredRow = Uri.parse("content://media/external_primary/video/media/2");
        File[] restored = new File[1];
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(restoredRow, () -> {
            try (Cursor row = app.getContentResolver().query(restoredRow, new String[]{"relative_path", "_display_name"}, null, null, null)) {
                row.moveToFirst();
                restored[0] = new File(new File(Environment.getExternalStorageDirectory(), row.getString(0)), row.getString(1));
                restored[0].getParentFile().mkdirs();
                return new FileOutputStream(restored[0]);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        operation.findViewById(R.id.btn_move).performClick();
        assertTrue(AppLauncher.waitFor(() -> !locked.exists(), 8000));
        assertEquals("clip.mp4", restored[0].getName());
        assertTrue(restored[0].getPath().endsWith("Movies/larkvideo/movies/clip.mp4"));
        assertArrayEquals(bytes, Files.readAllBytes(restored[0].toPath()));
        assertTrue("the Videos tab lists it again", AppLauncher.waitFor(() -> videosTabLists(main, "clip.mp4"), 8000));
        // The app's toasts queue one after the other, each for its duration.
        String unlockedTip = app.getResources().getQuantityString(R.plurals.video_unlock_tip, 1, 1);
        for (int i = 0; i < 50 && !unlockedTip.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(20);
        }
        assertEquals(unlockedTip, ShadowToast.getTextOfLatestToast());
        // The folder's list, loaded again as the page loads it, no longer shows the video.
        list.getViewModel().load();
        assertTrue(AppLauncher.waitFor(() -> list.adapter.getCurrentList().stream().noneMatch(row -> inFolder.equals(((ItemData) row).data)), 5000));
    }

    /**
     * A folder set up and entered on an earlier run: the Android/media tree granted, its .privacy folder made, password
     * 1234 on.
     */
    private static void folderOfAnEarlierRun() {
        ExternalStorageDocumentsStandIn.install();
        new File(Environment.getExternalStorageDirectory(), "Android/media/.privacy").mkdirs();
        Uri tree = DocumentsContract.buildTreeDocumentUri(ExternalStorageDocumentsStandIn.AUTHORITY, "primary:Android/media");
        privacyConfig().edit().putString("privacy_uri", tree.toString()).putString("privacy_password", "1234")
                .putBoolean("use_password", true).putBoolean("first_enter_privacy_folder", false).commit();
    }

    @Test
    public void theChangedPasswordOpensTheFolderAndTheOldOneNoLonger() throws Exception {
        folderOfAnEarlierRun();
        MainActivity main = AppLauncher.startMain();
        ContainerActivity folder = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        type(folder, "1234");
        // The folder's settings icon opens its security settings; their "Change password" row opens ChangePwdActivity.
        folder.findViewById(R.id.iv_setting).performClick();
        ContainerActivity settings = openContainer(folder, SecuritySettingsFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(settings.findViewById(R.id.ll_change_password).isEnabled());
        settings.findViewById(R.id.ll_change_password).performClick();
        Intent change = null;
        for (Intent next; change == null && (next = AppLauncher.nextStarted(settings)) != null; ) {
            change = ChangePwdActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }
        assertNotNull(change);
        Activity page = Robolectric.buildActivity(ChangePwdActivity.class, change).setup().get();
        type(page, "5678");
        type(page, "5678");
        assertTrue(page.isFinishing());
        assertEquals("5678", privacyConfig().getString("privacy_password", null));

        // The next time the folder opens, the old password is refused and the new one opens it.
        settings.finish();
        folder.finish();
        ContainerActivity again = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        SafePrivacyFolderFragment safe = (SafePrivacyFolderFragment) again.getSupportFragmentManager().findFragmentById(R.id.content);
        type(again, "1234");
        assertTrue(safe.folderFragment.isHidden());
        type(again, "5678");
        AppLauncher.waitFor(() -> false, 300);
        assertFalse(safe.folderFragment.isHidden());
    }

    @Test
    public void theFingerprintTurnedOnInTheSettingsUnlocksTheFolder() throws Exception {
        folderOfAnEarlierRun();
        // The device has a fingerprint sensor with a finger enrolled.
        Application app = RuntimeEnvironment.getApplication();
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        MainActivity main = AppLauncher.startMain();
        ContainerActivity folder = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        type(folder, "1234");
        // The security settings' fingerprint row shows, enabled as the password is on; the user taps its switch.
        folder.findViewById(R.id.iv_setting).performClick();
        ContainerActivity settings = openContainer(folder, SecuritySettingsFragment.class);
        View fingerprint = settings.findViewById(R.id.switch_fingerprint);
        assertTrue(fingerprint.isShown() && fingerprint.isEnabled());
        // The rows below the password switch are on screen: its click area covers the switch, not the rest of the page.
        assertTrue(settings.findViewById(R.id.tv_change_password).getHeight() > 0);
        fingerprint.performClick();
        assertTrue(privacyConfig().getBoolean("use_fingerprint", false));
        assertTrue("the password stays on", privacyConfig().getBoolean("use_password", false));

        // The next time the folder opens, the system's fingerprint prompt shows; the device recognises the finger.
        settings.finish();
        folder.finish();
        ContainerActivity again = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        SafePrivacyFolderFragment safe = (SafePrivacyFolderFragment) again.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(AppLauncher.waitFor(() -> ShadowBiometricPrompt.getCurrentPrompt() != null, 5000));
        assertTrue(safe.folderFragment.isHidden());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(AppLauncher.waitFor(() -> !safe.folderFragment.isHidden(), 5000));
    }

    /** The app's statics (its media lists) outlive one test's application here: a test's video is told by name. */
    private static boolean isLocked(Object media, String name) {
        return media instanceof MediaWrapper && ((MediaWrapper) media).getUri().toString().endsWith("%2F.privacy%2F" + name);
    }

    private static boolean isLockedSecret(Object media) {
        return isLocked(media, "secret_wavlock");
    }

    /** The video of the library with that file, or null. */
    private static MediaWrapper libraryMedia(File clip) {
        return (MediaWrapper) ((List<?>) MediaRepository.getInstance().getAllMedias()).stream()
                .filter(m -> clip.getPath().equals(((MediaWrapper) m).getUri().getPath())).findFirst().orElse(null);
    }

    /**
     * The app starts with the file as a MediaStore video; it asks for the media permission at its first start
     * (libraryVideo granted it: taken back here), the user allows it, and the app's scan takes the video in.
     */
    private static MainActivity startWithScannedVideo(File... clips) throws Exception {
        MediaStoreStandIn store = MediaStoreStandIn.install();
        for (File clip : clips) {
            Uri row = store.addVideo(clip, "video/wav", 90_000, 320, 240);
            // MediaStore opens its rows' files; the stand-in keeps rows only, so the device's file read is registered here.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(row, () -> {
                try {
                    return new FileInputStream(clip);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity main = AppLauncher.startMain();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        assertTrue(AppLauncher.waitFor(() -> java.util.Arrays.stream(clips).allMatch(clip -> libraryMedia(clip) != null), 8000));
        return main;
    }

    @Test
    public void aTapOnAnotherRowOfTheSelectionPageAddsItToTheSelection() throws Exception {
        folderOfAnEarlierRun();
        File one = new File(PlayVideoTest.libraryVideo("Movies/one.wav", 5).getUri().getPath());
        File two = new File(PlayVideoTest.libraryVideo("Movies/two.wav", 5).getUri().getPath());
        MainActivity main = startWithScannedVideo(one, two);
        for (File clip : new File[]{one, two}) {
            PrivacyFolder.lockSingle(main, "more", libraryMedia(clip), "video_list", () -> null, e -> null, (a, b) -> null);
            String name = clip.getName().replace(".", "_") + "lock";
            assertTrue(name, AppLauncher.waitFor(() -> PlaylistManager.getPlaylistItems().stream().anyMatch(m -> isLocked(m, name)), 8000));
        }

        // The user unlocks the folder, long-presses the first video's row, and on the selection page taps the second's.
        ContainerActivity folder = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        type(folder, "1234");
        PrivacyFolderFragment list = ((SafePrivacyFolderFragment) folder.getSupportFragmentManager().findFragmentById(R.id.content)).folderFragment;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView rows = list.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        List<?> shown = list.adapter.getCurrentList();
        for (int i = 0; i < shown.size(); i++) {
            if (isLocked(((ItemData) shown.get(i)).data, "one_wavlock")) {
                rows.findViewHolderForAdapterPosition(i).itemView.performLongClick();
            }
        }
        ContainerActivity operation = openContainer(folder, PrivacyVideoOperationFragment.class);
        PrivacyVideoOperationFragment page = (PrivacyVideoOperationFragment) operation.getSupportFragmentManager().findFragmentById(R.id.content);
        RecyclerView picked = operation.findViewById(R.id.list);
        picked.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        picked.layout(0, 0, 480, 4000);
        List<?> selectable = page.getViewModel().items;
        for (int i = 0; i < selectable.size(); i++) {
            if (isLocked(((ItemData) selectable.get(i)).data, "two_wavlock")) {
                picked.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Both videos are selected now: the move button would move both.
        List<?> checked = page.getViewModel().getCheckedMedia();
        assertEquals(2, checked.size());
        assertTrue(checked.stream().allMatch(m -> isLocked(m, "one_wavlock") || isLocked(m, "two_wavlock")));
    }

    @Test
    public void aLockedVideoPlaysFromTheFolder() throws Exception {
        folderOfAnEarlierRun();
        File clip = new File(PlayVideoTest.libraryVideo("Movies/secret.wav", 90).getUri().getPath());
        MainActivity main = startWithScannedVideo(clip);
        // Locked in as a video's more-menu item "Lock in private folder" locks it (VideoOperation).
        PrivacyFolder.lockSingle(main, "more", libraryMedia(clip), "video_list", () -> null, e -> null, (a, b) -> null);
        assertTrue(AppLauncher.waitFor(() -> PlaylistManager.getPlaylistItems().stream().anyMatch(PrivacyFolderTest::isLockedSecret), 8000));
        assertTrue("the Videos tab no longer lists it", AppLauncher.waitFor(() -> !videosTabLists(main, "secret.wav"), 8000));

        // The user unlocks the folder and taps the video's row: the row queues the folder's videos in the playback
        // service (CommonUtils.playMediaList), the folder's screen opens the video player, and it plays the locked file.
        ContainerActivity folder = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        type(folder, "1234");
        PrivacyFolderFragment list = ((SafePrivacyFolderFragment) folder.getSupportFragmentManager().findFragmentById(R.id.content)).folderFragment;
        RecyclerView rows = list.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<?> shown = list.adapter.getCurrentList();
        for (int i = 0; i < shown.size(); i++) {
            if (isLockedSecret(((ItemData) shown.get(i)).data)) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Intent[] player = new Intent[1];
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Intent next; player[0] == null && (next = AppLauncher.nextStarted(folder)) != null; ) {
                player[0] = next.getComponent() != null
                        && VideoPlayerActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return player[0] != null;
        }, 10000));
        Robolectric.buildActivity(VideoPlayerActivity.class, player[0]).setup();
        ExoPlayer exo = PlaybackManager2.localPlayer().player;
        assertTrue(AppLauncher.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return exo.isPlaying() && PlaybackManager2.getPosition() > 0;
        }, 10000));
        assertTrue(exo.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("%2F.privacy%2Fsecret_wavlock"));
        assertNull(exo.getPlayerError());
    }

    @Test
    public void aVideoSharedToTheLockEntryEndsInTheFolderBehindItsPassword() throws Exception {
        folderOfAnEarlierRun();
        File clip = new File(PlayVideoTest.libraryVideo("Movies/shared.wav", 5).getUri().getPath());
        File other = new File(PlayVideoTest.libraryVideo("Movies/recital.wav", 5).getUri().getPath());
        MainActivity main = startWithScannedVideo(clip, other);
        assertTrue(AppLauncher.waitFor(() -> videosTabLists(main, "shared.wav") && videosTabLists(main, "recital.wav"), 8000));
        // The user (who has given the app all-files access) shares the video from another app and picks the app's
        // "Lock in private folder" entry in the share sheet.
        Application app = RuntimeEnvironment.getApplication();
        // Android asks the external volumes' list for it (Robolectric's is empty: the device's volume is added).
        ShadowEnvironment.addExternalDir("primary");
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Intent send = new Intent(Intent.ACTION_SEND).setType("video/wav").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(clip));
        assertTrue(app.getPackageManager().queryIntentActivities(send, PackageManager.MATCH_DEFAULT_ONLY).stream()
                .anyMatch(entry -> LockFromSendActivity.class.getName().equals(entry.activityInfo.name)));
        Activity lock = Robolectric.buildActivity(LockFromSendActivity.class, send.setClass(app, LockFromSendActivity.class)).setup().get();
        lock.findViewById(R.id.login_btn).performClick();
        assertTrue(AppLauncher.waitFor(() -> PlaylistManager.getPlaylistItems().stream().anyMatch(m -> isLocked(m, "shared_wavlock")), 8000));
        assertTrue("the video left the public library", AppLauncher.waitFor(() -> publicVideos(app) == 1, 8000));
        // The Videos tab lists the other video, not the locked one.
        assertTrue(AppLauncher.waitFor(() -> !videosTabLists(main, "shared.wav"), 8000));
        assertTrue(videosTabLists(main, "recital.wav"));

        // The folder shows it once its password is typed.
        ContainerActivity folder = openContainer(openFromSettingsRow(main), SafePrivacyFolderFragment.class);
        PrivacyFolderFragment list = ((SafePrivacyFolderFragment) folder.getSupportFragmentManager().findFragmentById(R.id.content)).folderFragment;
        assertTrue(list.isHidden());
        type(folder, "1234");
        assertTrue(AppLauncher.waitFor(() -> !list.isHidden()
                && list.adapter.getCurrentList().stream().anyMatch(row -> isLocked(((ItemData) row).data, "shared_wavlock")), 5000));
    }

    @Test
    public void aNewPasswordNeedsFourDigitsTwiceAlike() throws Exception {
        AppLauncher.startMain();
        // The intent that the security settings' password switch sends.
        Activity pattern = Robolectric.buildActivity(PatternSetActivity.class).setup().get();
        type(pattern, "123");
        assertEquals("", privacyConfig().getString("privacy_password", ""));
        type(pattern, "4");
        type(pattern, "5678");
        assertEquals("a confirmation that differs saves nothing", "", privacyConfig().getString("privacy_password", ""));
        assertFalse(pattern.isFinishing());
        type(pattern, "1234");
        assertEquals("1234", privacyConfig().getString("privacy_password", ""));
        assertTrue(pattern.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pattern).getResultCode());
    }

    @Test
    public void wrongPasswordsAreRefusedAndTheThirdOffersTheResetGuide() throws Exception {
        AppLauncher.startMain();
        privacyConfig().edit().putString("privacy_password", "2580").putBoolean("use_password", true).commit();
        // With the lock on, the password switch's PatternSetActivity asks for the current password.
        Activity pattern = Robolectric.buildActivity(PatternSetActivity.class).setup().get();
        type(pattern, "1111");
        type(pattern, "2222");
        assertFalse(pattern.isFinishing());
        assertTrue(((androidx.fragment.app.FragmentActivity) pattern).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> "ForgetPasswordGuideDialog".equals(f.getTag())));
        type(pattern, "3333");
        AppLauncher.waitFor(() -> false, 200);
        assertTrue(((androidx.fragment.app.FragmentActivity) pattern).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> "ForgetPasswordGuideDialog".equals(f.getTag())));
        assertFalse(pattern.isFinishing());
        type(pattern, "2580");
        assertTrue(pattern.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pattern).getResultCode());
        assertEquals("2580", privacyConfig().getString("privacy_password", ""));
    }

    @Test
    public void theForgotPasswordLinkOffersTheResetGuide() throws Exception {
        AppLauncher.startMain();
        privacyConfig().edit().putString("privacy_password", "2580").putBoolean("use_password", true).commit();
        Activity pattern = Robolectric.buildActivity(PatternSetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pattern.findViewById(R.id.tv_forgot).performClick();
        AppLauncher.waitFor(() -> false, 200);
        assertTrue(((androidx.fragment.app.FragmentActivity) pattern).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> "ForgetPasswordGuideDialog".equals(f.getTag())));
    }

    /** The folder opened from the share sheet's lock entry after its first use: back from it opens the settings. */
    @Test
    public void theFolderOpenedFromTheLockEntryAgainGoesBackToTheSettings() throws Exception {
        folderOfAnEarlierRun();
        privacyConfig().edit().putBoolean("first_out_lock_in", false).commit();
        MainActivity main = AppLauncher.startMain();
        // The extras that the lock entry's "check now" button puts on its intent (LockFromSendClickListener).
        Intent sent = new Intent(Intent.ACTION_SEND).putExtra("key_first_out_lock_in", true).putExtra("key_back_to_settings", true);
        new OpenPrivacyIntentAction(main, sent).invoke(1000);
        ContainerActivity folder = openContainer(main, SafePrivacyFolderFragment.class);
        type(folder, "1234");
        folder.onBackPressed();
        openContainer(folder, SettingsFragment.class);
    }

    /** A locked video whose file has gone from the folder cannot be moved out: the move tells of one failure, no success. */
    @Test
    public void aMoveOutOfAVideoWhoseLockedFileIsGoneCountsAsFailed() throws Exception {
        folderOfAnEarlierRun();
        File clip = new File(PlayVideoTest.libraryVideo("Movies/gone.wav", 90).getUri().getPath());
        MainActivity main = startWithScannedVideo(clip);
        PrivacyFolder.lockSingle(main, "more", libraryMedia(clip), "video_list", () -> null, e -> null, (a, b) -> null);
        assertTrue(AppLauncher.waitFor(() -> PlaylistManager.getPlaylistItems().stream().anyMatch(m -> isLocked(m, "gone_wavlock")), 8000));
        MediaWrapper locked = (MediaWrapper) PlaylistManager.getPlaylistItems().stream().filter(m -> isLocked(m, "gone_wavlock")).findFirst().get();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Android/media/.privacy/gone_wavlock").delete());

        // The move out, as the folder's selection page starts it, with the page's listener of the result.
        int[] result = {-1, -1};
        PrivacyFolder.unlockMedia(main, "privacy_operation", List.of(locked), new UnlockListener() {
            public void onStart() {
            }

            public void onUnlockProgress(MediaWrapper media, int position, int completed) {
            }

            public void onUnlockResult(int successCount, int failureCount, boolean finished) {
                result[0] = successCount;
                result[1] = failureCount;
            }

            public void onUnlockFailed() {
            }
        });
        assertTrue(AppLauncher.waitFor(() -> result[0] >= 0, 8000));
        assertArrayEquals(new int[]{0, 1}, result);
    }
}
