package com.google.firebase.messaging;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * Reaches the messaging metadata (the app's version code and name, its context and the cached
 * version code of the Play services package), which the library keeps package-private and private.
 */
public final class MetadataAccess {
    private MetadataAccess() {
    }

    public static String getAppVersionCode(Object metadata) {
        return ((Metadata) metadata).getAppVersionCode();
    }

    public static String getAppVersionName(Object metadata) {
        return ((Metadata) metadata).getAppVersionName();
    }

    public static Context getContext(Object metadata) {
        try {
            return (Context) field("context").get(metadata);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int getGmsVersionCode(Object metadata) {
        try {
            return field("gmsVersionCode").getInt(metadata);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setGmsVersionCode(Object metadata, int code) {
        try {
            field("gmsVersionCode").setInt(metadata, code);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        Field field = Metadata.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
