/*
 * Manages the shortcut badge. It cancels badge alarms through a lazily created AlarmManager, and
 * registers a receiver for the show and hide badge actions on the application context, at most
 * once per instance.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.tordevio.larkplayer.app.LarkPlayerApplication;
import com.tordevio.larkplayer.module.other.shortcutbadger.receiver.ShortcutBadgerReceiver;

public final class ShortcutBadgeManager {

    public ShortcutBadgerReceiver badgeReceiver;
    /**
     * Synchronized lazy value, so the alarm service is looked up only on the first cancel.
     */
    public final SynchronizedLazy alarmManager = LazyFactory2.createLazy(AlarmManagerProvider.INSTANCE::invoke);

    public final void cancelBadgeAlarm(int code) {
        int defaultIndex = ShortcutBadgerReceiver.DEFAULT_INDEX;
        PendingIntent createBadgePendingIntent = Analytics3.createBadgePendingIntent(code);
        // A null pending intent means there is nothing to cancel, so the alarm manager is not
        // touched.
        if (createBadgePendingIntent != null) {
            ((AlarmManager) alarmManager.getValue()).cancel(createBadgePendingIntent);
        }
    }

    /**
     * Same steps as cancelBadgeAlarm: both cancel the alarm tied to the code's pending intent.
     */
    public final void clearBadgeAlarm(int code) {
        int defaultIndex = ShortcutBadgerReceiver.DEFAULT_INDEX;
        PendingIntent createBadgePendingIntent = Analytics3.createBadgePendingIntent(code);
        if (createBadgePendingIntent != null) {
            ((AlarmManager) alarmManager.getValue()).cancel(createBadgePendingIntent);
        }
    }

    public final void registerReceiver() {
        // Nothing in this class clears the field, so registration happens once per instance.
        if (badgeReceiver != null) {
            return;
        }

        ShortcutBadgerReceiver receiver = new ShortcutBadgerReceiver();
        this.badgeReceiver = receiver;
        LarkPlayerApplication application = LarkPlayerApplication.instance;
        int defaultIndex = ShortcutBadgerReceiver.DEFAULT_INDEX;
        IntentFilter filter = new IntentFilter();
        filter.addAction("ShortcutBadgerReceiver.Show");
        filter.addAction("ShortcutBadgerReceiver.Hide");
        // Flag 4 is ContextCompat.RECEIVER_NOT_EXPORTED, so other apps cannot send to this
        // receiver.
        ContextCompat.registerReceiver(application, receiver, filter, 4);
    }
}
