/*
 * Receives Firebase Cloud Messaging callbacks: a new token is saved to preferences, synced through
 * FcmTokenSync, set as an analytics user property and reported as a "fcm_token_change" event. An
 * incoming RemoteMessage is converted to a PushMessage. If that fails, a dump of the message
 * fields is reported as an error. Otherwise a handler is chosen from the payload type by
 * createPayloadHandler and handlePush() does the work. The remaining lifecycle and send callbacks
 * only defer to the superclass.
 */
package com.tordevio.larkplayer.feature.fcm;

import android.content.Context;

import com.tordevio.larkplayer.feature.fcm.model.PayloadDataType;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import app.core.AnalyticsEvent;
import app.core.Analytics2;
import app.core.AppPrefs;
import app.core.BasePushHandler;
import app.core.ContextDelegate;
import app.core.LocalPushNotification;
import app.core.NotificationPushHandler;
import app.core.PlayCounter;
import app.core.PrefsEditor;
import app.core.PushMessage;
import app.core.SystemUtils;
import app.core.FcmTokenSync;

import org.json.JSONObject;

/**
 * Fcm服务
 *
 */
public class FcmService extends FirebaseMessagingService {

    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onNewToken(String token) {
        // The preferences editor is used in the order edit(), putString(), apply(), so the token
        // is committed under "key.fcm_token" before FcmTokenSync.sync() is called.
        PrefsEditor prefs = (PrefsEditor) AppPrefs.getPrefs();
        prefs.edit();
        prefs.putString("key.fcm_token", token);
        int mode = PlayCounter.count;
        prefs.apply();
        FcmTokenSync.getInstance().sync();
        Analytics2.getInstance().setUserProperty("fcm_token", token);
        // One event is reported per token change, with category "UserLogUpdate", action
        // "fcm_token_change", and the token plus "android" attached as properties.
        AnalyticsEvent event = new AnalyticsEvent();
        event.category = "UserLogUpdate";
        event.setAction("fcm_token_change");
        event.setProperty("android", "data_source");
        event.setProperty(token, "fcm_token");
        event.report();
        SystemUtils.isDebugLoggerEnabled();
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        SystemUtils.isDebugLoggerEnabled();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        SystemUtils.isDebugLoggerEnabled();
    }


    /**
     * 收到FCM服务推送的通知，尝试构建通知并展示
     */
    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Objects.toString(remoteMessage);
        SystemUtils.isDebugLoggerEnabled();
        // A null PushMessage means the RemoteMessage could not be converted; that case is only
        // reported and the method returns without building a handler.
        final PushMessage pushMessage = PushMessage.fromRemoteMessage(remoteMessage);
        if (pushMessage == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("RemoteMessage is invalid. RemoteMessage: ");
            sb.append("From: ").append(remoteMessage.getFrom())
                    .append(", To: ").append(remoteMessage.getTo())
                    .append(", CollapseKey: ").append(remoteMessage.getCollapseKey())
                    .append(", MessageId: ").append(remoteMessage.getMessageId())
                    .append(", MessageType: ").append(remoteMessage.getMessageType())
                    .append(", SentTime: ").append(remoteMessage.getSentTime())
                    .append(", Ttl: ").append(remoteMessage.getTtl());
            // Title and body are appended only when the message carries a notification block, and
            // the data map is serialized to JSON, so the report holds everything needed to see why
            // conversion failed.
            final RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null) {
                sb.append(", Message Notification Title: ").append(notification.getTitle())
                        .append(", Message Notification Body: ").append(notification.getBody());
            }
            final Map<String, String> dataMap = remoteMessage.getData();
            if (dataMap != null) {
                sb.append(", Message data payload: ")
                        .append(new JSONObject(dataMap).toString());
            }
            // Wrapping the dump in a RuntimeException lets the whole text travel as the exception
            // message to reportLoggedError.
            SystemUtils.reportLoggedError(null, "other",
                    new RuntimeException(sb.toString()));
            return;
        }

        // Dispatch depends on payloadDataType; see createPayloadHandler for the mapping.
        BasePushHandler payloadHandler = createPayloadHandler(this, pushMessage);

        payloadHandler.handlePush();

        payloadHandler.toString();
        SystemUtils.isDebugLoggerEnabled();
    }

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
        SystemUtils.isDebugLoggerEnabled();
    }

    @Override
    public final void onMessageSent(String s) {
        super.onMessageSent(s);
        SystemUtils.isDebugLoggerEnabled();
    }

    @Override
    public final void onSendError(String s, Exception e) {
        super.onSendError(s, e);
        Objects.toString(e);
        SystemUtils.isDebugLoggerEnabled();
    }


    /**
     * 根据传入的payload的类型生成对应的handler
     */
    public static BasePushHandler createPayloadHandler(Context context, PushMessage pushMessage) {
        // NOTIFICATION maps to NotificationPushHandler and LOCAL_NOTIFICATION to
        // LocalPushNotification. Every other value, including NEW_COMMENT, INTENT and a null type,
        // falls through to ContextDelegate, because == against a null type is simply false.
        // pushMessage itself must be non-null.
        PayloadDataType dataType = pushMessage.payloadDataType;
        if (PayloadDataType.NOTIFICATION == dataType) {
            return new NotificationPushHandler(context, pushMessage);
        } else if (PayloadDataType.LOCAL_NOTIFICATION == dataType){
            return new LocalPushNotification(context, pushMessage);
        }else {
            return new ContextDelegate(context, pushMessage);
        }
    }
}
