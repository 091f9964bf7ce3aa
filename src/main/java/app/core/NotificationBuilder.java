/*
 * Builds a KeyValuePair from a title and a body, set either through the setters or read from a
 * remote message's notification keys. build needs both to be non-null and names every missing one
 * in a single exception. The setters reject null at once, while the reading constructor stores
 * whatever the message returns for the two keys.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Builder for a {@link KeyValuePair}.
 *
 */
public final class NotificationBuilder {
    public String title;
    public String body;

    public NotificationBuilder() {
    }

    /**
     * Reads the notification values from {@code remoteMessage}.
     */
    public NotificationBuilder(TypedHolder remoteMessage) {
        // Title and body are stored as returned and may be null; build then rejects them.
        title = remoteMessage.getString("gcm.n.title");
        remoteMessage.getLocalizationKey("gcm.n.title");
        Object[] titleArgs = remoteMessage.getLocalizedArgs("gcm.n.title");
        if (titleArgs != null) {
            String[] titleArgStrings = new String[titleArgs.length];
            for (int i = 0; i < titleArgs.length; i++) {
                titleArgStrings[i] = String.valueOf(titleArgs[i]);
            }
        }
        body = remoteMessage.getString("gcm.n.body");
        remoteMessage.getLocalizationKey("gcm.n.body");
        Object[] bodyArgs = remoteMessage.getLocalizedArgs("gcm.n.body");
        if (bodyArgs != null) {
            String[] bodyArgsString = new String[bodyArgs.length];
            for (int i = 0; i < bodyArgs.length; i++) {
                bodyArgsString[i] = String.valueOf(bodyArgs[i]);
            }
        }
        remoteMessage.getString("gcm.n.icon");
        if (TextUtils.isEmpty(remoteMessage.getString("gcm.n.sound2"))) {
            remoteMessage.getString("gcm.n.sound");
        }
        remoteMessage.getString("gcm.n.tag");
        remoteMessage.getString("gcm.n.color");
        remoteMessage.getString("gcm.n.click_action");
        remoteMessage.getString("gcm.n.android_channel_id");
        // The platform-specific link key wins, and the generic key is read only when it is empty
        // or missing; a non-empty link is parsed as a Uri.
        String link = remoteMessage.getString("gcm.n.link_android");
        if (TextUtils.isEmpty(link)) {
            link = remoteMessage.getString("gcm.n.link");
        }
        if (!TextUtils.isEmpty(link)) {
            Uri.parse(link);
        }
        remoteMessage.getString("gcm.n.image");
        remoteMessage.getString("gcm.n.ticker");
        remoteMessage.getInteger("gcm.n.notification_priority");
        remoteMessage.getInteger("gcm.n.visibility");
        remoteMessage.getInteger("gcm.n.notification_count");
        remoteMessage.getBoolean("gcm.n.sticky");
        remoteMessage.getBoolean("gcm.n.local_only");
        remoteMessage.getBoolean("gcm.n.default_sound");
        remoteMessage.getBoolean("gcm.n.default_vibrate_timings");
        remoteMessage.getBoolean("gcm.n.default_light_settings");
        // An event time that is not numeric is logged by its key rather than thrown.
        String eventTime = remoteMessage.getString("gcm.n.event_time");
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                Long.parseLong(eventTime);
            } catch (NumberFormatException e) {
                TypedHolder.logNotificationKey("gcm.n.event_time");
            }
        }
        remoteMessage.getLightSettings();
        remoteMessage.getVibratePattern();
    }

    public KeyValuePair build() {
        // Missing names add up so both can appear, e.g. neither set gives "Missing required
        // properties: key value".
        String missing = "";
        if (title == null) {
            missing += " key";
        }
        if (body == null) {
            missing += " value";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new KeyValuePair(title, body);
    }

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null is rejected here, so values set through the setters pass build's checks.
     */
    public void setTitle(String title) {
        if (title == null) {
            throw new NullPointerException("Null key");
        }
        this.title = title;
    }

    public void setBody(String body) {
        if (body == null) {
            throw new NullPointerException("Null value");
        }
        this.body = body;
    }
}
