/*
 * Keeps the launcher icon badge in step with app notifications and reports each badge change to
 * analytics. A lazily created singleton holds two lazily built helpers: BadgeSettings for the
 * stored count and flags, and a ShortcutBadgeManager for badge alarms. refreshBadgeCount raises
 * the stored count and shows it while the app is in the background. onNotificationReceived lowers
 * it, and updateBadgeVisibility shows or clears a single badge. These three return early when
 * notifications are disabled, and the first two change the count only below Oreo.
 */
package app.core;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tordevio.larkplayer.app.LarkPlayerApplication;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

public final class ShortcutBadgeManager2 implements BadgeUpdater {
    public static final LazyHolder lazyInstance;
    public final SynchronizedLazy countStore;
    /**
     * volatile makes a write from any thread visible to the check in onBackgroundChanged.
     */
    public volatile boolean hasPendingRefresh;
    public final SynchronizedLazy settings;

    static {
        lazyInstance = LazyFactory2.createWithMode(LazyMode.SYNCHRONIZED, ExtraFactory.DEFAULT_FACTORY);
    }

    public static ShortcutBadgeManager2 getInstance() {
        return (ShortcutBadgeManager2) lazyInstance.getValue();
    }

    public ShortcutBadgeManager2() {
        this.countStore = LazyFactory2.createLazy(ExtraFactory.SECOND_FACTORY);
        this.settings = LazyFactory2.createLazy(ExtraFactory.THIRD_FACTORY);
    }

    /**
     * Picks one of four event names from show and success. For example, show true and success
     * false reports shortcut_badge_show_failed.
     */
    public static void reportBadgeResult(final boolean show, final boolean fromNotification, final boolean success) {
        if (show) {
            if (success) {
                trackBadgeEvent("shortcut_badge_show_succeed", fromNotification);
            } else {
                trackBadgeEvent("shortcut_badge_show_failed", fromNotification);
            }
        } else {
            if (success) {
                trackBadgeEvent("shortcut_badge_hide_succeed", fromNotification);
                return;
            }
            trackBadgeEvent("shortcut_badge_hide_failed", fromNotification);
        }
    }

    public static void trackBadgeEvent(final String s, final boolean b) {
        final AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.category = "Exposure";
        analyticsEvent.setAction(s);
        analyticsEvent.setProperty(30005, "card_id");
        // The flag only chooses the type property, notification or normal.
        analyticsEvent.setProperty(b ? "notification" : "normal", "type");
        analyticsEvent.report();
    }

    @Override
    public void onBackgroundChanged(boolean b) {
        // When b is false, the work is posted to a Handler on the calling thread's looper.
        if (!b) {
            (new Handler()).post(new ActionRunnable2(19, this));
        }
        // The idle task runs only once the current thread's message queue has nothing else to do.
        // It is skipped on Oreo and later, when notifications are off, or while a refresh is
        // pending.
        if (!this.hasPendingRefresh && !SystemUtils.isAtLeastOreo() && Checks.areNotificationsEnabled()) {
            Looper.myQueue().addIdleHandler(new IdleTaskHandler(2, this));
        }
    }

    public void onNotificationReceived(final Intent intent) {
        if (intent != null) {
            if (Checks.areNotificationsEnabled()) {
                // Only notifications created after the stored notifyTime lower the count; a
                // missing extra reads as 0.
                if (!SystemUtils.isAtLeastOreo() && intent.getLongExtra("extra_notify_create_time", 0L) > this.getSettings().notifyTime) {
                    this.getSettings().addCount(-1);
                }
            }
            return;
        }
        // A null intent raises the Kotlin parameter-null error.
        NullChecks.throwParameterIsNull("intent");
        throw null;
    }

    public final BadgeSettings getSettings() {
        return (BadgeSettings) this.settings.getValue();
    }

    /**
     * Sets the launcher badge to n, reports whether that worked, and records the new state; b
     * marks an update driven by notifications.
     */
    public final void applyBadgeCount(final int n, final boolean b) {
        final LarkPlayerApplication instance = LarkPlayerApplication.instance;
        final boolean b2 = false;
        boolean b3;
        try {
            // ShortcutBadger signals failure, for example an unsupported launcher, with
            // ShortcutBadgeException. A failure is still reported, and the preferences are still
            // written.
            ShortcutBadger.applyCountOrThrow(instance, n);
            b3 = true;
        } catch (ShortcutBadgeException ex) {
            Log.isLoggable("ShortcutBadger", Log.DEBUG);
            b3 = b2;
        }
        // Any n above 0 counts as showing, so n = 0 is reported as a hide.
        reportBadgeResult(n > 0, b, b3);
        final SharedPreferences.Editor edit = this.getSettings().getPreferences().edit();
        // Only notification-driven updates overwrite the stored notify count, while
        // key_show_badger is set on every call to whether n was positive.
        if (b) {
            edit.putInt("key_notify_badger_count", n);
        }
        edit.putBoolean("key_show_badger", n > 0);
        edit.apply();
    }

    public void refreshBadgeCount() {
        if (Checks.areNotificationsEnabled()) {
            if (!SystemUtils.isAtLeastOreo()) {
                // The stored count rises by one even in the foreground, but the badge shows the
                // returned value only while the app is in the background.
                final int addCount = this.getSettings().addCount(1);
                if (ActivityHelper.isAppInBackground()) {
                    applyBadgeCount(addCount, true);
                }
            }
        }
    }

    public void updateBadgeVisibility(final int shortcutReqCode, final boolean b) {
        if (!Checks.areNotificationsEnabled()) {
            return;
        }
        // When isShortcutVisible is true, both showing and hiding are skipped.
        if (!this.getSettings().isShortcutVisible()) {
            final ShortcutBadgeManager value = (ShortcutBadgeManager) this.countStore.getValue();
            if (b) {
                // Showing sets the badge to 1 without touching the notify count, clears the alarm
                // for this request code, and stores the show time in milliseconds.
                this.applyBadgeCount(1, false);
                value.clearBadgeAlarm(shortcutReqCode);
                final BadgeSettings settings = this.getSettings();
                final long currentTimeMillis = System.currentTimeMillis();
                settings.getPreferences().edit().putLong("key_shortcut_show_time", currentTimeMillis).apply();
                return;
            }
            // Hiding cancels the alarm first and then sets the badge to 0.
            value.cancelBadgeAlarm(shortcutReqCode);
            this.applyBadgeCount(0, false);
        }
    }
}
