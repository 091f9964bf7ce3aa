package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

import java.lang.reflect.Field;

/**
 * Reaches the client metrics store of Uploader, which the library keeps private.
 */
public final class UploaderAccess {
    private UploaderAccess() {
    }

    public static ClientHealthMetricsStore getClientHealthMetricsStore(Uploader uploader) {
        try {
            Field field = Uploader.class.getDeclaredField("clientHealthMetricsStore");
            field.setAccessible(true);
            return (ClientHealthMetricsStore) field.get(uploader);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
