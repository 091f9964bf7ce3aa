/*
 * Lists the push payload kinds. Each kind carries its type name as sent, the key under which its
 * extra data is stored, and the PayloadExtraDataBase subclass that data maps to. A static block
 * builds a lookup from type name to constant once, when the class is initialized, and fromTypeName
 * resolves names through it.
 */
package com.tordevio.larkplayer.feature.fcm.model;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.core.IntentData;
import app.core.NewCommentData;

@Keep
public enum PayloadDataType {

    NOTIFICATION("notification", "notification_data", NotificationData.class),
    LOCAL_NOTIFICATION("local_notification", "local_notification_data", LocalNotificationData.class),
    NEW_COMMENT("new_comment", "new_comment_data", NewCommentData.class),
    INTENT("intent", "intent_data", IntentData.class),
    ;

    private final String typeName;
    private final String keyName;
    private final Class<? extends PayloadExtraDataBase> clazz;

    /**
     * Keyed by typeName; if two constants shared a name, the later one in values() order would
     * replace the earlier.
     */
    private static final Map<String, PayloadDataType> sMap = new HashMap<>();

    static {
        for (PayloadDataType type : values()) {
            sMap.put(type.geTypeName(), type);
        }
    }

    PayloadDataType(String typeName, String keyName, Class<? extends PayloadExtraDataBase> clazz) {
        this.typeName = typeName;
        this.keyName = keyName;
        this.clazz = clazz;
    }

    @Nullable
    public static PayloadDataType fromTypeName(String typeName) {
        return sMap.get(typeName);
    }

    public String geTypeName() {
        return typeName;
    }

    public Class<? extends PayloadExtraDataBase> getClazz() {
        return clazz;
    }

    public String getKeyName() {
        return keyName;
    }
}
