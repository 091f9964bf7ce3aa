package app.core;

import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.tordevio.larkplayer.feature.fcm.model.PayloadDataType;
import com.tordevio.larkplayer.feature.fcm.model.PayloadExtraDataBase;

import java.util.Map;

/**
 * One push to handle: its campaign, when it was meant to show, and its typed payload. flag marks a
 * push whose arrival is reported.
 */
public final class PushMessage {
    public final boolean flag;
    public final String campaignId;
    public final long showTime;
    public final PayloadDataType payloadDataType;
    public final PayloadExtraDataBase payloadData;

    public PushMessage(boolean flag, String campaignId, long showTime, PayloadDataType payloadDataType, PayloadExtraDataBase payloadData) {
        this.flag = flag;
        this.campaignId = campaignId;
        this.showTime = showTime;
        this.payloadDataType = payloadDataType;
        this.payloadData = payloadData;
    }

    public final PayloadExtraDataBase getExtraData() {
        return payloadData;
    }

    /**
     * Reads the data map of an FCM message: "payload_type" names the PayloadDataType, whose key
     * holds the payload as JSON. Returns null for an unknown type, a missing or unparsable payload,
     * or one that is not valid.
     */
    public static PushMessage fromRemoteMessage(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        PayloadDataType type = PayloadDataType.fromTypeName(data.get("payload_type"));
        if (type == null) {
            return null;
        }
        String json = data.get(type.getKeyName());
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        PayloadExtraDataBase payload;
        try {
            payload = new Gson().fromJson(json, type.getClazz());
        } catch (RuntimeException e) {
            SystemUtils.reportCaughtException(e);
            return null;
        }
        if (payload == null || !payload.isValid()) {
            return null;
        }
        long showTime = remoteMessage.getSentTime();
        String showTimeValue = data.get("show_time");
        if (!TextUtils.isEmpty(showTimeValue)) {
            try {
                showTime = Long.parseLong(showTimeValue);
            } catch (NumberFormatException ignored) {
            }
        }
        return new PushMessage(true, data.get("campaign_id"), showTime, type, payload);
    }
}
