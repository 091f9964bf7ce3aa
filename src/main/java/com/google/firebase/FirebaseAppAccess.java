package com.google.firebase;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Reaches the lock and the instances of FirebaseApp and their eager component start, which the
 * library keeps private and package-private.
 */
public final class FirebaseAppAccess {
    private FirebaseAppAccess() {
    }

    public static Object lock() {
        try {
            Field field = FirebaseApp.class.getDeclaredField("LOCK");
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, FirebaseApp> instances() {
        return FirebaseApp.INSTANCES;
    }

    public static void initializeAllComponents(FirebaseApp app) {
        app.initializeAllComponents();
    }
}
