/*
 * Each constant carries a channel id, a display name and an importance. getChannelId creates the
 * channel on API 26 and later if the system lacks it, then returns the id. ensureChannel can first
 * delete the new-media channel of the other importance. On older versions nothing is created, but
 * the id is still returned.
 */
package app.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/** The app's notification channels; a channel is created the first time its id is asked for. */
public enum NotificationChannelType {
    PLAYER_SERVICE("channel_player_service", "Playback", NotificationManager.IMPORTANCE_LOW),
    PLAYING_VIDEO_IN_POPUP("channel_popup_video", "Video in pop-up window", NotificationManager.IMPORTANCE_LOW),
    NEW_MEDIAS_ADDED_IMPORTANCE_HIGH("channel_new_medias_high", "New media found", NotificationManager.IMPORTANCE_HIGH),
    NEW_MEDIAS_ADDED_IMPORTANCE_LOW("channel_new_medias_low", "New media found", NotificationManager.IMPORTANCE_LOW),
    FCM_PUSH_DEFAULT("channel_push_default", "Recommendations", NotificationManager.IMPORTANCE_DEFAULT),
    GENERAL_NOTIFICATION("channel_general", "General", NotificationManager.IMPORTANCE_DEFAULT),
    POWER_SAVING_MODE("channel_power_saving", "Power saving", NotificationManager.IMPORTANCE_LOW);

    public final String id;
    public final String channelName;
    public final int importance;

    NotificationChannelType(String id, String channelName, int importance) {
        this.id = id;
        this.channelName = channelName;
        this.importance = importance;
    }

    public final void createChannel(Context context) {
        // NotificationChannel exists only from API 26, so this check keeps older devices from
        // reaching it.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // An existing channel is never recreated; the system keeps a channel's importance once it
        // exists, so changing an importance here affects only channels that are not there yet.
        if (manager != null && manager.getNotificationChannel(this.id) == null) {
            manager.createNotificationChannel(new NotificationChannel(this.id, this.channelName, this.importance));
        }
    }

    public final String getChannelId(Context context) {
        createChannel(context);
        return this.id;
    }

    /**
     * Creates this channel and returns its id. With replaceOther, the other channel of new media
     * (the one of the other importance) is deleted, so only one of the two is shown in the settings.
     */
    public final String ensureChannel(Context context, boolean replaceOther) {
        if (replaceOther && Build.VERSION.SDK_INT >= 26) {
            // Example: on NEW_MEDIAS_ADDED_IMPORTANCE_HIGH this picks the LOW channel to delete;
            // every other constant maps to null, and nothing is deleted.
            NotificationChannelType other = this == NEW_MEDIAS_ADDED_IMPORTANCE_HIGH ? NEW_MEDIAS_ADDED_IMPORTANCE_LOW
                    : this == NEW_MEDIAS_ADDED_IMPORTANCE_LOW ? NEW_MEDIAS_ADDED_IMPORTANCE_HIGH : null;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (other != null && manager != null) {
                manager.deleteNotificationChannel(other.id);
            }
        }
        // Runs on every call, so the wanted channel is created after the other is removed, and
        // again if it was deleted.
        return getChannelId(context);
    }
}
