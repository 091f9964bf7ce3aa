/*
 * Decides when to ask the user to turn on notifications and records each time it does.
 * maybeShowPushGuide offers a push guide while the in-app push preference is off, limited by a
 * cooldown after closing and by a list of shown dates. The two media permission guides post a
 * runnable to the main handler once activity, dialog, permission and scan checks pass, and count
 * their showings in preferences. One instance comes from a synchronized lazy holder, and its
 * constructor also registers a GuideReceiver for the "lp_push_content" action. dialogRef is read
 * by isDialogShowing so that a new guide does not open over a visible one.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.config.NotificationConfig;
import com.tordevio.larkplayer.main.RedirectActivity;
import com.tordevio.larkplayer.module.base.util.GuideReceiver;
import com.tordevio.larkplayer.module.video.player.VideoPlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class PushGuideManager {
    /**
     * Synchronized lazy: the constructor, and with it the receiver registration, runs at most
     * once, however many threads call getInstance.
     */
    public static final LazyHolder instance = LazyFactory2.lazy(LazyMode.SYNCHRONIZED, PreferenceProvider.FEATURE_PROVIDER);

    public final SynchronizedLazy guidePrefs;
    public final SynchronizedLazy notificationId;
    /**
     * Held weakly so a dismissed dialog fragment can still be collected; a cleared reference reads
     * as not showing.
     */
    public WeakReference dialogRef;

    public PushGuideManager() {
        this.guidePrefs = LazyFactory2.lazy(PreferenceProvider.PERMISSION_PREFS);
        this.notificationId = LazyFactory2.lazy(PreferenceProvider.PUSH_CONFIG);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("lp_push_content");
        ContextCompat.registerReceiver(LarkPlayerApplication.instance, new GuideReceiver(this), intentFilter, 4);
    }

    public static PushGuideManager getInstance() {
        return (PushGuideManager) instance.getValue();
    }

    /**
     * Taps on the guide's button open the app through "open_lp_push": the in-app push preference
     * is then turned on.
     */
    public final void setPushOpened(boolean opened) {
        PrefsEditor prefs = AppUtils2.getPreferences(LarkPlayerApplication.instance);
        prefs.putBoolean("enable_push_notifications", opened);
        prefs.apply();
    }

    public static RemoteViews buildRemoteViews(LarkPlayerApplication context, boolean z) {
        // z selects the large layout instead of the compact one.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), z ? R.layout.lp_push_per_guide_big : R.layout.lp_push_per_guide);
        // The OK button fires an explicit intent with action "open_lp_push" at RedirectActivity,
        // limited to this package; both layouts use request code 0.
        remoteViews.setOnClickPendingIntent(R.id.btn_ok, PendingIntent.getActivity(context, 0, new Intent("open_lp_push").setClass(context, RedirectActivity.class).setPackage(context.getPackageName()), Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728));
        return remoteViews;
    }

    public final void maybeShowPushGuide() {
        // The guide is offered only when system notifications are on but the in-app push
        // preference, which defaults to true, is off.
        if (AppUtils3.areNotificationsEnabled()) {
            LarkPlayerApplication application = LarkPlayerApplication.instance;
            if (!HashUtils.openPrefs(application, new StringBuilder(), "_preferences", ((AppComponent2) application.getApplicationContext().getSystemService("DaggerService")).preferenceStore()).preferences.getBoolean("enable_push_notifications", true)) {
                String closeDate = ((SharedPreferences) this.guidePrefs.getValue()).getString("lp_push_per_close_date", null);
                // A missing or blank close date means no cooldown applies; otherwise fewer days
                // than the configured close interval since closing ends the call.
                if (closeDate != null && !StringUtils.isBlank(closeDate)) {
                    int daysSinceClose = DateUtils.daysBetween(closeDate, FormatUtils.formatDate(System.currentTimeMillis()));
                    NotificationConfig.Companion.getClass();
                    if (daysSinceClose < NotificationUtils.getCloseIntervalDays()) {
                        return;
                    }
                }
                // The action runs inside recordGuideShown, and its Boolean result decides whether
                // today's date is stored.
                OptionResetAction optionResetAction = new OptionResetAction(8, this);
                NotificationConfig.Companion.getClass();
                NotificationConfig notificationConfig = NotificationUtils.getNotificationConfig();
                SharedPreferences sharedPreferences = (SharedPreferences) this.guidePrefs.getValue();
                String string = sharedPreferences.getString("lp_push_per_guide_record_date", null);
                ArrayList mutableList;
                // Shown dates are kept as one comma-separated string, oldest first, since new
                // dates are appended.
                if (string != null && !StringUtils.isBlank(string)) {
                    mutableList = CollectionHelpers.toMutableList(StringUtils.split(string, new String[]{","}));
                } else {
                    mutableList = new ArrayList();
                }
                String formatDate = FormatUtils.formatDate(System.currentTimeMillis());
                String str = (String) CollectionHelpers.firstOrNull(mutableList);
                // With no recorded date yet, the guide is offered right away.
                if (str == null) {
                    recordGuideShown(mutableList, formatDate, "lp_push_per_guide_record_date", optionResetAction);
                    return;
                }
                // The last entry is the most recent showing.
                String str2 = mutableList.isEmpty() ? null : (String) mutableList.get(mutableList.size() - 1);
                // Below the frequency cap, a new showing needs intervalDay + 1 days since the last
                // one: with intervalDay 2, a guide recorded on day 1 can next appear on day 4.
                if (mutableList.size() < notificationConfig.getFrequencyCount()) {
                    if (DateUtils.daysBetween(str2, formatDate) >= notificationConfig.getIntervalDay() + 1) {
                        recordGuideShown(mutableList, formatDate, "lp_push_per_guide_record_date", optionResetAction);
                    }
                    return;
                }
                // At the cap, the oldest date is dropped once it is frequencyWindow days old,
                // which frees one slot. Example with cap 3, window 30 and interval 2: the dates
                // are days 1, 5 and 9. On day 31, day 1 is 30 days old and is removed, and day 9
                // is 22 days back, so day 31 is recorded, giving 5, 9, 31. The removal is saved
                // only when that record succeeds.
                if (DateUtils.daysBetween(str, formatDate) >= notificationConfig.getFrequencyWindow()) {
                    mutableList.remove(str);
                    if (DateUtils.daysBetween(str2, formatDate) >= notificationConfig.getIntervalDay() + 1) {
                        recordGuideShown(mutableList, formatDate, "lp_push_per_guide_record_date", optionResetAction);
                    }
                }
            }
        }
    }

    public final void showMediaSessionPermissionGuide(FragmentActivity fragmentActivity, int i) {
        // This guide is used only up to API 31; each early return below just ends the call.
        if (Build.VERSION.SDK_INT > 31) {
            SystemUtils.isDebugLoggerEnabled();
            return;
        }
        if (isDialogShowing()) {
            SystemUtils.isDebugLoggerEnabled();
            return;
        }
        if (ActivityUtils.isInvalid(fragmentActivity)) {
            SystemUtils.isDebugLoggerEnabled();
            return;
        }
        if (AppUtils2.getDailyCountOr(0, "key_show_media_session_notify_permission_guide") > 0) {
            SystemUtils.isDebugLoggerEnabled();
        } else if (!AppUtils3.areNotificationsEnabled()) {
            AppGlobals.mainHandler.post(new DispatchRunnable3(this, fragmentActivity, i, 4));
            // The count rises as soon as the runnable is posted, before any dialog appears, so a
            // later call returns early even if the dialog never showed.
            AppUtils2.incrementDailyCount("key_show_media_session_notify_permission_guide");
        } else {
            SystemUtils.isDebugLoggerEnabled();
        }
    }

    /**
     * Returns true only when the guide was posted to the main handler.
     */
    public final boolean tryShowNewMediaPermissionGuide(Activity activity) {
        if (isDialogShowing()) {
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        if (ActivityUtils.isInvalid(activity)) {
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        Context appContext = AppGlobals.appContext;
        String string = AppUtils2.getPrefs(appContext, "day_times_counter").preferences.getString("key_show_new_media_notify_permission_guide", null);
        // The counter is stored as "<first shown millis>:<count>"; skip if already shown within the last 7 days
        recentCheck:
        if (string != null && string.length() != 0) {
            try {
                int separator = StringUtils.indexOf(string, ":", 0, false, 6);
                String substring = string.substring(0, separator);
                long parseLong = Long.parseLong(substring);
                // Elapsed time is floored to whole days: 7.9 days gives 7 and still counts as
                // recent, while 8 days does not. Math.abs makes a start time in the future count
                // the same way.
                if (!(Math.floor((double) Math.abs(System.currentTimeMillis() - parseLong) / 86400000L) <= 7)) {
                    break recentCheck;
                }
                String substring2 = string.substring(separator + 1);
                // A stored count of zero or less does not block the guide, even within the window.
                if (Integer.parseInt(substring2) <= 0) {
                    break recentCheck;
                }
            } catch (Exception e) {
                // An unreadable counter, such as one without ':', is reported and treated as not
                // recent.
                SystemUtils.reportCaughtException(e);
                break recentCheck;
            }
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        if (!AppUtils4.hasVideoPermission()) {
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        if (AppUtils3.areNotificationsEnabled()) {
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        if (activity instanceof VideoPlayerActivity) {
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        // The guide needs PlaybackModeState.isOutOfRange() to be true.
        if (!PlaybackModeState.isOutOfRange()) {
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        MediaScanManager mediaScanManager = MediaScanManager.INSTANCE;
        AtomicBoolean firstScanFinished = MediaScanManager.firstScanFinished;
        // If the first scan is not marked done, its state is refreshed once and checked again.
        if (!firstScanFinished.get()) {
            MediaScanManager.updateFirstScanState();
            if (!firstScanFinished.get()) {
                SystemUtils.isDebugLoggerEnabled();
                return false;
            }
        }
        // The guide is shown only while a media scan is in progress.
        if (!MediaScanManager.scanInProgress.get()) {
            SystemUtils.isDebugLoggerEnabled();
            return false;
        }
        AppGlobals.mainHandler.post(new DispatchRunnable3(this, activity, 1, 4));
        Context context = AppGlobals.appContext;
        String string2 = AppUtils2.getPrefs(context, "day_times_counter").preferences.getString("key_show_new_media_notify_permission_guide", null);
        if (string2 != null && string2.length() != 0) {
            try {
                int separator = StringUtils.indexOf(string2, ":", 0, false, 6);
                String substring = string2.substring(0, separator);
                long parseLong = Long.parseLong(substring);
                // Within 7 days of the stored start, the count rises by one and the start is kept:
                // "T:2" becomes "T:3". Past that, or with no counter, resetDailyCounter starts
                // over.
                if (Math.floor((double) Math.abs(System.currentTimeMillis() - parseLong) / 86400000L) <= 7) {
                    String substring2 = string2.substring(separator + 1);
                    int parseInt = Integer.parseInt(substring2) + 1;
                    // Keeps a count that wrapped negative past Integer.MAX_VALUE from being
                    // stored.
                    if (parseInt >= 0) {
                        String value = parseLong + ":" + parseInt;
                        Context appContext2 = AppGlobals.appContext;
                        PrefsEditor prefs = AppUtils2.getPrefs(appContext2, "day_times_counter");
                        prefs.putString("key_show_new_media_notify_permission_guide", value);
                        prefs.apply();
                    }
                } else {
                    AppUtils2.resetDailyCounter("key_show_new_media_notify_permission_guide");
                }
            } catch (Exception e) {
                // A parse failure is reported, but the method still returns true because the guide
                // was already posted.
                SystemUtils.reportCaughtException(e);
            }
        } else {
            AppUtils2.resetDailyCounter("key_show_new_media_notify_permission_guide");
        }
        return true;
    }

    public final boolean recordGuideShown(ArrayList arrayList, String str, String str2, OptionResetAction optionResetAction) {
        // The action decides whether the guide was actually shown; on false nothing is stored and
        // the list stays unchanged.
        if (!((Boolean) optionResetAction.invoke()).booleanValue()) {
            return false;
        }
        // Appends today's date and writes the whole list back with apply, which saves
        // asynchronously.
        arrayList.add(str);
        ((SharedPreferences) this.guidePrefs.getValue()).edit().putString(str2, CollectionHelpers.joinToStringWithDefaults(arrayList, null, null, null, null, 63)).apply();
        return true;
    }

    public final boolean isDialogShowing() {
        DialogFragment pushGuideDialog;
        Dialog dialog;
        WeakReference weakReference = this.dialogRef;
        // True only when the weakly held fragment still exists and is either visible or has a
        // showing dialog.
        return (weakReference == null || (pushGuideDialog = (DialogFragment) weakReference.get()) == null || (!pushGuideDialog.isVisible() && ((dialog = pushGuideDialog.getDialog()) == null || !dialog.isShowing()))) ? false : true;
    }

    public final void enablePushNotifications(boolean z) {
        // When z is true, the notification whose id notificationId yields is cancelled; a null
        // application, or a service that is not a NotificationManager, skips this.
        if (z) {
            LarkPlayerApplication application = LarkPlayerApplication.instance;
            NotificationManager notificationManager = null;
            Object systemService = application != null ? application.getSystemService("notification") : null;
            if (systemService instanceof NotificationManager) {
                notificationManager = (NotificationManager) systemService;
            }
            if (notificationManager != null) {
                notificationManager.cancel(((Number) this.notificationId.getValue()).intValue());
            }
        }
        LarkPlayerApplication pushGuideContext = LarkPlayerApplication.instance;
        // Whatever z is, the in-app push preference is turned on, a success toast is shown and the
        // grant is logged.
        PrefsEditor prefs = HashUtils.openPrefs(pushGuideContext, new StringBuilder(), "_preferences", ((AppComponent2) pushGuideContext.getApplicationContext().getSystemService("DaggerService")).preferenceStore());
        prefs.putBoolean("enable_push_notifications", true);
        prefs.apply();
        ToastUtils.show(R.string.turn_on_success_tips);
        Analytics3.logPermissionNameOnly("permission_granted", "lp_push");
    }
}
