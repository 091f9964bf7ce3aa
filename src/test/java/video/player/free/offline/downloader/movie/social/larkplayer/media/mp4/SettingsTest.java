package video.player.free.offline.downloader.movie.social.larkplayer.media.mp4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.main.MainActivity;
import com.tordevio.larkplayer.main.settings.SettingsFragment;
import com.tordevio.larkplayer.module.base.activity.ContainerActivity;
import com.tordevio.v4.gui.fragment.bottomsheet.ModeBottomSheetFragment;

import app.core.AppHelper3;
import app.core.AppVersionUtils;
import app.core.BannerResources;
import app.core.PlayerSettings;
import app.core.ThemeHelper;
import app.core.ThemeUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/**
 * Settings, opened after the app's start: the theme mode, the auto-floating option and a notification setting chosen
 * there are kept in the app's preference stores and take effect where the app reads them.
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

    @Test
    public void headphoneAlertTurnedOffInNotificationSettingsIsWhatThePlugHandlerReads() throws Exception {
        MainActivity main = AppLauncher.startMain();
        ActivityController<ContainerActivity> settings = openSettings(main);
        settings.get().findViewById(R.id.notification_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        // As on a device, the screen that settings opens is one that the manifest declares.
        assertNotNull(main.getPackageManager().resolveActivity(next, 0));
        ContainerActivity notifications = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton headphone = notifications.findViewById(R.id.switch_two);
        assertTrue(headphone.isChecked());

        headphone.performClick();
        // The headset-plug handler of the playback service reads the setting so, with "on" when none is kept.
        assertFalse(AppVersionUtils.getBoolean("enable_notifications_headphone_detected", true));
        assertFalse(headphone.isChecked());
    }

    /** Opens settings as the app does: its deep link larkplayer://setting/main, which FragmentLauncher turns into this intent. */
    private static ActivityController<ContainerActivity> openSettings(MainActivity main) {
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
