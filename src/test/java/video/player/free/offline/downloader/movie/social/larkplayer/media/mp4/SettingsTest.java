package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.gui.audio.SongsFragment;
import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.settings.SettingsFragment;
import com.tordevio.larkplayer.media_library_v2.MediaScanService;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.larkplayer.module.base.widget.RateStarsView;
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog;
import com.tordevio.v4.gui.fragment.bottomsheet.ModeBottomSheetFragment;

import app.core.AppHelper3;
import app.core.AppVersionUtils;
import app.core.BannerResources;
import app.core.MediaRepository;
import app.core.MediaScanner2;
import app.core.PlayerSettings;
import app.core.StoragePaths;
import app.core.ThemeHelper;
import app.core.ThemeUtils;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import server.AppServerStandIn;

/**
 * Settings, opened after the app's start: the theme mode, the auto-floating option and the notification settings chosen
 * there are kept in the app's preference stores and take effect where the app reads them; a video folder left out of
 * the scan in the scan settings leaves the Videos tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Each test starts the app anew, as a new process would: without the theme manager that the last one kept. */
    @Before
    public void forgetTheLastRunsThemes() {
        BannerResources.cache.clear();
        BannerResources.themes.clear();
        BannerResources.styleThemes.clear();
    }

    @Test
    public void lightModeChosenInSettingsIsKeptAndApplied() throws Exception {
        MainActivity main = AppLauncher.startMain();
        ActivityController<ContainerActivity> container = openSettings(main);
        chooseThemeMode(container.get(), R.string.light_mode);

        // Kept: the mode that the app reads back (the sheet's check mark, the theme at the next start).
        assertEquals(2000, ThemeHelper.getThemeMode(main));
        assertEquals(2000, AppHelper3.getThemeId(main));
        // Applied: the settings screen now paints with the day theme's colours,
        int dayBg = main.getColor(R.color.day_bg_main);
        assertNotEquals(main.getColor(R.color.night_bg_main), dayBg);
        assertEquals(dayBg, ThemeUtils.resolveThemeColor(container.get().getTheme(), com.bratevia.base.R.attr.bg_main));
        // and the next screen that the app opens starts with it.
        ContainerActivity again = Robolectric.buildActivity(ContainerActivity.class, container.get().getIntent()).setup().get();
        assertEquals(dayBg, ThemeUtils.resolveThemeColor(again.getTheme(), com.bratevia.base.R.attr.bg_main));
    }

    @Test
    public void followSystemModeIsKeptAndResolvedAgainstTheSystemAtTheNextStart() throws Exception {
        MainActivity main = AppLauncher.startMain();
        chooseThemeMode(openSettings(main).get(), R.string.system_mode);
        // Robolectric's system is in day mode: the app turns light, and keeps "follow system", not "light".
        assertEquals(-1, ThemeHelper.getThemeMode(main));
        assertEquals(2000, AppHelper3.getThemeId(main));

        // The app starts again with the system in night mode: its new theme manager reads the kept mode.
        RuntimeEnvironment.setQualifiers("+night");
        BannerResources.cache.clear();
        assertEquals(1000, AppHelper3.getThemeId(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void autoFloatingSwitchedOnAfterGrantingTheOverlayIsKeptForThePlayer() throws Exception {
        MainActivity main = AppLauncher.startMain();
        ActivityController<ContainerActivity> container = openSettings(main);
        CompoundButton autoFloating = container.get().findViewById(R.id.sw_auto_floating);
        assertFalse(autoFloating.isChecked());
        // The switch draws its track and thumb.
        assertNotNull(((SwitchCompat) autoFloating).getTrackDrawable());
        assertNotNull(((SwitchCompat) autoFloating).getThumbDrawable());
        ShadowSettings.setCanDrawOverlays(false);

        autoFloating.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without the overlay permission the app asks for it first; "Access" opens the system's overlay setting.
        DialogFragment ask = (DialogFragment) container.get().getSupportFragmentManager().findFragmentByTag("common_dialog");
        assertNotNull(ask);
        ask.requireDialog().findViewById(R.id.btn_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent system = shadowOf(container.get()).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", system.getAction());

        // The user grants it there and comes back to settings.
        ShadowSettings.setCanDrawOverlays(true);
        container.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(autoFloating.isChecked());
        assertTrue(PlayerSettings.isAutoFloating());
    }

    /** On a Xiaomi phone the app asks for its own floating permission; granted there, the switch and the kept option both say on. */
    @Test
    public void autoFloatingSwitchedOnAfterGrantingTheXiaomiFloatingPermissionIsKeptForThePlayer() throws Exception {
        MainActivity main = AppLauncher.startMain();
        ActivityController<ContainerActivity> container = openSettings(main);
        CompoundButton autoFloating = container.get().findViewById(R.id.sw_auto_floating);
        ShadowBuild.setManufacturer("Xiaomi");
        ShadowAppOpsManager appOps = shadowOf(main.getSystemService(AppOpsManager.class));
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_IGNORED);

        autoFloating.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", shadowOf(container.get()).getNextStartedActivity().getAction());

        // The user grants it there and comes back to settings.
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, main.getApplicationInfo().uid, main.getPackageName(), AppOpsManager.MODE_ALLOWED);
        container.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(autoFloating.isChecked());
        assertTrue(PlayerSettings.isAutoFloating());
        // The app keeps its preference store in a static across this class's tests, which start with the option off.
        PlayerSettings.setAutoFloating(false);
    }

    /** Settings' About row opens the About dialog: its logo, the app's version and this year's copyright on screen; no policy links without their config. */
    @Test
    public void aboutRowShowsTheVersionAndCopyright() throws Exception {
        MainActivity main = AppLauncher.startMain();
        ActivityController<ContainerActivity> container = openSettings(main);
        container.get().findViewById(R.id.about_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment about = (DialogFragment) container.get().getSupportFragmentManager().findFragmentByTag("about_dialog");
        View dialog = about.requireView();
        String bits = android.os.Process.is64Bit() ? "64" : "32";
        assertEquals("1.0 (" + bits + ")", ((TextView) dialog.findViewById(R.id.tv_app_version)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_lp)).getText().toString()
                .contains(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR))));
        assertEquals("You have the latest version", ((TextView) dialog.findViewById(R.id.tv_new_version_tips)).getText().toString());
        // The logo, the version, the copyright line and the tips are on screen, each with its height.
        for (int id : new int[] {R.id.iv_logo, R.id.tv_app_version, R.id.tv_lp, R.id.tv_new_version_tips}) {
            View shown = dialog.findViewById(id);
            assertTrue(shown.isShown() && shown.getHeight() > 0 && shown.getGlobalVisibleRect(new Rect()));
        }
        assertFalse(dialog.findViewById(R.id.tv_update).isShown());
        assertFalse(dialog.findViewById(R.id.tv_privacy_policy).isShown());
        assertFalse(dialog.findViewById(R.id.tv_terms_service).isShown());
    }

    @Test
    public void headphoneAlertTurnedOffInNotificationSettingsIsWhatThePlugHandlerReads() throws Exception {
        MainActivity main = AppLauncher.startMain();
        CompoundButton headphone = openNotificationSettings(main).findViewById(R.id.switch_two);
        assertTrue(headphone.isChecked());

        headphone.performClick();
        // The headset-plug handler of the playback service reads the setting so, with "on" when none is kept.
        assertFalse(AppVersionUtils.getBoolean("enable_notifications_headphone_detected", true));
        assertFalse(headphone.isChecked());
    }

    @Test
    public void videoFolderLeftOutOfTheScanInSettingsLeavesTheVideosTab() throws Exception {
        File root = emptyStorage();
        MediaStoreStandIn store = MediaStoreStandIn.install();
        store.addVideo(ScanLibraryTest.write(new File(root, "Movies/clip.mp4"), new byte[200_000]), "video/mp4", 90_000, 320, 240);
        store.addVideo(ScanLibraryTest.write(new File(root, "Camera/trip.mp4"), new byte[200_000]), "video/mp4", 90_000, 320, 240);
        MainActivity main = AppLauncher.startMain();
        ScanLibraryTest.grantRequestedPermissions(main);
        View home = main.getWindow().getDecorView();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.texts(home, R.id.ml_item_title).containsAll(List.of("clip", "trip")), 15_000));

        // Settings' scan row opens the scan settings (ScanFragment, its Videos page lists the video folders); a folder
        // row's button opens that folder's page, whose switch takes the folder out of the scan.
        ActivityController<ContainerActivity> settings = openSettings(main);
        settings.get().findViewById(R.id.scan_video_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity scan = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(settings.get())).setup().get();
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.withText(scan.getWindow().getDecorView(), R.id.name_view, "Movies") != null, 10_000));
        switchFolder(scan, "Movies", true);

        // The Videos tab no longer lists the folder's video; the other folder's stays.
        assertTrue(AppLauncher.waitFor(() -> !PlaylistTest.texts(home, R.id.ml_item_title).contains("clip"), 10_000));
        assertTrue(PlaylistTest.texts(home, R.id.ml_item_title).contains("trip"));
        // The folder's page, opened again, shows it left out; switched back on, the video returns.
        switchFolder(scan, "Movies", false);
        assertTrue(AppLauncher.waitFor(() -> PlaylistTest.texts(home, R.id.ml_item_title).containsAll(List.of("clip", "trip")), 10_000));
    }

    @Test
    public void newSongsNotificationTurnedOffInSettingsTellsOfNoSongThatAScanFinds() throws Exception {
        File root = emptyStorage();
        MediaStoreStandIn store = MediaStoreStandIn.install();
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/first.wav"), 90), "audio/x-wav", 90_000, null, null);
        MainActivity main = AppLauncher.startMain();
        // The media scan service, to which the app hands its new-media notification: binding gives its binder, as on a device.
        Intent bind = new Intent(main, MediaScanService.class);
        ServiceController<MediaScanService> scanService = Robolectric.buildService(MediaScanService.class, bind).create();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), scanService.get().onBind(bind));
        ScanLibraryTest.grantRequestedPermissions(main);
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia("first") != null, 15_000));
        ScanLibraryTest.clickTab(main.findViewById(R.id.tab_layout), "Songs");
        // Where the app of this JVM has scanned before, its start's scan finds the first song new and tells of it.
        settle();
        List<String> before = newSongsNotifications(main);

        // The user turns "new songs" off in the notification settings; then a song arrives and the Songs tab's
        // pull-to-refresh (SongsFragment.onRefresh: a new scan) finds it. No notification tells of it.
        CompoundButton newSongs = openNotificationSettings(main).findViewById(R.id.switch_one);
        assertTrue(newSongs.isChecked());
        newSongs.performClick();
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/second.wav"), 90), "audio/x-wav", 90_000, null, null);
        rescanSongs(main, "second");
        assertEquals(before, newSongsNotifications(main));

        // Turned on again, the next scan's notification tells of the new songs (the one found meanwhile too).
        newSongs.performClick();
        store.addAudio(ScanLibraryTest.writeWav(new File(root, "Music/third.wav"), 90), "audio/x-wav", 90_000, null, null);
        rescanSongs(main, "third");
        int found = before.size() + 2;
        String told = main.getResources().getQuantityString(R.plurals.new_songs_title_new, found, found);
        assertTrue(AppLauncher.waitFor(() -> newSongsNotifications(main).equals(List.of(told)), 5_000));
    }

    @Test
    public void rateUnderFourStarsSendsFeedbackAndFourOrMoreOpensTheStore() throws Exception {
        AppServerStandIn server = AppServerStandIn.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url),
                Paths.get("stubs/server/data.json"));
        try {
            ContainerActivity settings = openSettings(AppLauncher.startMain()).get();
            // Two stars: the dialog asks what went wrong, and its button sends that as feedback.
            ScoreGuideDialog dialog = openRating(settings, 2);
            assertEquals(View.VISIBLE, dialog.dataBinding.contentFeedback.getVisibility());
            dialog.dataBinding.contentEdit.setText("Too many ads");
            dialog.dataBinding.actionButton.performClick();
            assertTrue(AppLauncher.waitFor(() -> server.received.contains("POST /api/v2/tickets.json"), 10_000));

            // Four stars: no feedback box; the button opens the app's page in the store.
            dialog = openRating(settings, 4);
            assertEquals(View.GONE, dialog.dataBinding.contentFeedback.getVisibility());
            dialog.dataBinding.actionButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(settings).getNextStartedActivity();
            while (store != null && !Intent.ACTION_VIEW.equals(store.getAction())) {
                store = shadowOf(settings).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        } finally {
            server.stop();
        }
    }

    /** Settings' rate row opens the rating dialog; the user touches the given star. */
    private static ScoreGuideDialog openRating(ContainerActivity settings, int star) {
        // (the row ignores a tap within a second of the last)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(R.id.rate_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScoreGuideDialog dialog = (ScoreGuideDialog) settings.getSupportFragmentManager().findFragmentByTag("score_guide_dialog");
        RateStarsView stars = dialog.dataBinding.ratingStars;
        stars.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        stars.layout(0, 0, 1000, 100);
        View touched = stars.starViews.get(star - 1);
        float x = touched.getX() + touched.getWidth() / 2f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The storage folder of the app's process (StoragePaths keeps the one it first saw), emptied. */
    private static File emptyStorage() throws java.io.IOException {
        ShadowEnvironment.setExternalStorageDirectory(Files.createTempDirectory("storage"));
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(StoragePaths.DEFAULT_PATH));
        File root = Environment.getExternalStorageDirectory();
        ScanLibraryTest.delete(root);
        return root;
    }

    /** The Songs tab's pull-to-refresh once the app's scanner takes a new scan (none within 5 s of the last), until the song is in. */
    private static void rescanSongs(MainActivity main, String title) throws InterruptedException {
        MediaScanner2 scanner = MediaRepository.getInstance().fileSource;
        assertTrue(AppLauncher.waitFor(() -> !scanner.isScanning && System.currentTimeMillis() - scanner.lastScanStartTime >= 5000, 30_000));
        PlaylistTest.find(main.getSupportFragmentManager(), SongsFragment.class).onRefresh();
        assertTrue(AppLauncher.waitFor(() -> ScanLibraryTest.libraryMedia(title) != null && !scanner.isScanning, 15_000));
        settle();
    }

    /** The app gathers what a scan found for 2 s before it tells of it (and loads the newest one's cover). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
    }

    private static List<String> newSongsNotifications(MainActivity main) {
        List<String> titles = new java.util.ArrayList<>();
        for (Notification shown : shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications()) {
            CharSequence title = shown.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (title != null && title.toString().contains("song")) {
                titles.add(title.toString());
            }
        }
        return titles;
    }

    /** Settings' notification row opens the notification settings page. */
    private static ContainerActivity openNotificationSettings(MainActivity main) {
        ActivityController<ContainerActivity> settings = openSettings(main);
        settings.get().findViewById(R.id.notification_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity notifications = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(settings.get())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return notifications;
    }

    /** Taps the folder's row button in the scan settings, and on its page the switch (on while the folder is scanned). */
    private static void switchFolder(ContainerActivity scan, String name, boolean scannedBefore) {
        View row = (View) PlaylistTest.withText(scan.getWindow().getDecorView(), R.id.name_view, name).getParent();
        row.findViewById(R.id.click_area).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContainerActivity folder = Robolectric.buildActivity(ContainerActivity.class, AppLauncher.nextStarted(scan)).setup().get();
        CompoundButton scanned = folder.findViewById(R.id.switch_filter);
        assertEquals(scannedBefore, scanned.isChecked());
        scanned.performClick();
        folder.finish();
    }

    /** Opens settings as the app does: its deep link larkplayer://setting/main, which FragmentLauncher turns into this intent. */
    static ActivityController<ContainerActivity> openSettings(MainActivity main) {
        // The settings button of the main screen's header opens the app's link larkplayer://setting/main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.btn_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = AppLauncher.nextStarted(main);
        assertEquals(ContainerActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ContainerActivity> container = Robolectric.buildActivity(ContainerActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.get().getSupportFragmentManager().findFragmentById(R.id.content) instanceof SettingsFragment);
        // The rows ignore taps within 500 ms of the clock's start, where Robolectric's clock still is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return container;
    }

    /** Taps the theme row of settings and then the mode's row in the sheet that it opens. */
    private static void chooseThemeMode(ContainerActivity settings, int modeTitle) {
        settings.findViewById(R.id.dark_mode_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ModeBottomSheetFragment sheet = (ModeBottomSheetFragment) settings.getSupportFragmentManager().findFragmentByTag("mode_dialog");
        RecyclerView rows = sheet.requireView().findViewById(R.id.rv_bottom_sheet);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (settings.getString(modeTitle).contentEquals(((TextView) row.findViewById(R.id.tv_title)).getText())) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + settings.getString(modeTitle));
    }
}
