/*
 * Runs the private method lambda$onReceive$0 of AlarmManagerSchedulerBroadcastReceiver through
 * reflection.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import java.lang.reflect.Method;

/**
 * Reaches the upload-done callback of AlarmManagerSchedulerBroadcastReceiver, which the library keeps private.
 */
public final class AlarmManagerSchedulerBroadcastReceiverAccess {
    private AlarmManagerSchedulerBroadcastReceiverAccess() {
    }

    public static void onUploadDone() {
        try {
            Method method = AlarmManagerSchedulerBroadcastReceiver.class.getDeclaredMethod("lambda$onReceive$0");
            method.setAccessible(true);
            // The null receiver and empty argument list require the method to be static and take
            // no parameters; any reflective failure is rethrown as IllegalStateException.
            method.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
