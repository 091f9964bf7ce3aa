/*
 * Reads Uploader's private fields by name through reflection, with one lookup per call; a renamed
 * field or refused access becomes an IllegalStateException that wraps the reflective error, and a
 * field of an unexpected type fails at the caller's cast.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import java.lang.reflect.Field;

/**
 * Reaches the private fields of Uploader: its context, stores, scheduler and guard.
 */
public final class UploaderAccess {
    private UploaderAccess() {
    }

    /**
     * Performs the same steps as getField, written out inline for this one field.
     */
    public static ClientHealthMetricsStore getClientHealthMetricsStore(Uploader uploader) {
        try {
            Field field = Uploader.class.getDeclaredField("clientHealthMetricsStore");
            // setAccessible is required because the field is private; without it field.get throws
            // IllegalAccessException.
            field.setAccessible(true);
            return (ClientHealthMetricsStore) field.get(uploader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static android.content.Context getContext(Uploader uploader) {
        return (android.content.Context) getField(uploader, "context");
    }

    public static com.google.android.datatransport.runtime.scheduling.persistence.EventStore getEventStore(Uploader uploader) {
        return (com.google.android.datatransport.runtime.scheduling.persistence.EventStore) getField(uploader, "eventStore");
    }

    public static WorkScheduler getWorkScheduler(Uploader uploader) {
        return (WorkScheduler) getField(uploader, "workScheduler");
    }

    public static com.google.android.datatransport.runtime.synchronization.SynchronizationGuard getGuard(Uploader uploader) {
        return (com.google.android.datatransport.runtime.synchronization.SynchronizationGuard) getField(uploader, "guard");
    }

    private static Object getField(Uploader uploader, String name) {
        try {
            // Only fields declared on Uploader itself are found, not inherited ones, so each name
            // must match its declaration exactly.
            Field field = Uploader.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(uploader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
