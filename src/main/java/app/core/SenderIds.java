package app.core;

import com.google.firebase.FirebaseApp;

/**
 * The FCM sender id of a Firebase app: the configured GCM sender id, else the project number
 * taken from the app id ("1:<number>:android:<hash>").
 */
public final class SenderIds {
    private SenderIds() {
    }

    public static String getSenderId(FirebaseApp app) {
        String senderId = app.getOptions().getGcmSenderId();
        if (senderId != null) {
            return senderId;
        }
        String appId = app.getOptions().getApplicationId();
        if (!appId.startsWith("1:")) {
            return appId;
        }
        String[] parts = appId.split(":");
        if (parts.length < 2) {
            return null;
        }
        String projectNumber = parts[1];
        return projectNumber.isEmpty() ? null : projectNumber;
    }
}
