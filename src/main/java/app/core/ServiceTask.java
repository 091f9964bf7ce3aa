/*
 * Runnable that carries one of two measurement jobs; mode is 0 from the dynamite-service
 * constructor and 1 from the MeasurementEvents constructor. Fields are stored as Object and cast
 * back in run according to mode, so each constructor fixes which casts are valid. Mode 0 builds
 * app info and enqueues a user-properties task on the service client. Mode 1 sends through the
 * events proxy, or logs a warning and drops the data when there is no proxy.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzav;

public final class ServiceTask implements Runnable {
    public final Object target;
    public final Object payload;
    public final int mode;
    public final boolean flag;
    public final Object extra;
    public final String eventName;

    /**
     * Mode 0: payload holds the zzcf callback and extra holds a String.
     */
    public ServiceTask(MeasurementDynamiteService service, zzcf callback, String eventName, String extraValue, boolean flag) {
        this.mode = 0;
        this.target = service;
        this.payload = callback;
        this.eventName = eventName;
        this.extra = extraValue;
        this.flag = flag;
    }

    /**
     * Mode 1: payload holds the zzp value and extra holds the zzav value.
     */
    public ServiceTask(MeasurementEvents events, zzp params, boolean flag, zzav extraAction, String eventName) {
        this.mode = 1;
        this.target = events;
        this.payload = params;
        this.flag = flag;
        this.extra = extraAction;
        this.eventName = eventName;
    }

    @Override
    public final void run() {
        int currentMode = this.mode;
        Object extraObj = this.extra;
        Object payloadObj = this.payload;
        Object targetObj = this.target;
        switch (currentMode) {
            case 0 -> {
                    MeasurementEvents events = ((MeasurementDynamiteService) targetObj).component.getServiceClient();
                    zzcf callback = (zzcf) payloadObj;
                    String name = this.eventName;
                    String extraString = (String) extraObj;
                    boolean flagValue = this.flag;
                    events.checkOnWorkerThread();
                    events.checkInitialized();
                    zzp params = events.buildAppInfo(false);
                    events.enqueue(new UserPropertiesTask(events, name, extraString, params, flagValue, callback));
                    return;
                }

            // Handles mode 1; the two constructors set only 0 or 1.
            default -> {
                    MeasurementEvents events = (MeasurementEvents) targetObj;
                    MeasurementServiceProxy proxy = events.proxy;
                    if (proxy == null) {
                        LogContext logContext = ((MeasurementComponent) events.owner).logger;
                        MeasurementComponent.requireInitialized(logContext);
                        logContext.warn.log("Discarding data. Failed to send event to service");
                    } else {
                        zzp params = (zzp) payloadObj;
                        AppUtils4.checkNotNull(params);
                        // When flag is true the zzav value is replaced by null, so only the zzp
                        // value goes with the send.
                        events.send(proxy, this.flag ? null : (zzav) extraObj, params);
                        // The idle timeout is rescheduled only after a send, not on the discard
                        // path.
                        events.scheduleIdleTimeout();
                    }
                    return;
                }
        }
    }
}
