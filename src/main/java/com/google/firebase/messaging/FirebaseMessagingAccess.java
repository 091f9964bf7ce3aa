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

    /**
     * A CloudMessageBuilder in its RPC role, holding what the messaging instance's own RPC holds:
     * the app, its metadata, the RPC channel, the user agent and heartbeat providers and the
     * installations.
     */
    public static app.core.CloudMessageBuilder getGmsRpc(FirebaseMessaging messaging) {
        try {
            Object gmsRpc = declared(FirebaseMessaging.class, "gmsRpc").get(messaging);
            app.core.CloudMessageBuilder builder = new app.core.CloudMessageBuilder();
            builder.scrollBar = declared(GmsRpc.class, "app").get(gmsRpc);
            builder.target = declared(GmsRpc.class, "metadata").get(gmsRpc);
            builder.layoutState = declared(GmsRpc.class, "rpc").get(gmsRpc);
            builder.data = declared(GmsRpc.class, "userAgentPublisher").get(gmsRpc);
            builder.autoMetadata = declared(GmsRpc.class, "heartbeatInfo").get(gmsRpc);
            builder.transportName = declared(GmsRpc.class, "firebaseInstallations").get(gmsRpc);
            return builder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static java.util.concurrent.Executor getFileExecutor(FirebaseMessaging messaging) {
        try {
            return (java.util.concurrent.Executor) declared(FirebaseMessaging.class, "fileExecutor").get(messaging);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores a freshly fetched token and announces it when it differs from the cached one, as the
     * messaging instance does after its own fetch; the task gives the token.
     */
    public static com.google.android.gms.tasks.Task onTokenFetched(FirebaseMessaging messaging, String senderId, Object cachedToken, String token) {
        try {
            java.lang.reflect.Method method = FirebaseMessaging.class.getDeclaredMethod("lambda$blockingGetToken$13", String.class, Store.Token.class, String.class);
            method.setAccessible(true);
            return (com.google.android.gms.tasks.Task) method.invoke(messaging, senderId, cachedToken, token);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field declared(Class owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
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
