package com.google.firebase.messaging;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Reaches the token fetch and the token store of FirebaseMessaging, which the library keeps
 * package-private and private.
 */
public final class FirebaseMessagingAccess {
    private FirebaseMessagingAccess() {
    }

    public static String blockingGetToken(FirebaseMessaging messaging) throws IOException {
        return messaging.blockingGetToken();
    }

    public static void handleProxiedNotificationData(FirebaseMessaging messaging) {
        try {
            java.lang.reflect.Method method = FirebaseMessaging.class.getDeclaredMethod("handleProxiedNotificationData");
            method.setAccessible(true);
            method.invoke(messaging);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object getStore() {
        try {
            Field field = FirebaseMessaging.class.getDeclaredField("store");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
