/*
 * Runs one conditional user property query on the service proxy held by MeasurementEvents and logs
 * through the logger of that object's owning MeasurementComponent. It then hands the collected
 * bundles to that component's utils. The callback is answered only in the finally block, so the
 * early return and the caught exception both still reach it.
 */
package app.core;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzcf;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the app's conditional user properties from the measurement service and always answers
 * the callback with a list, which stays empty when the service is not connected or the call fails.
 */
public final class MeasurementTask implements Runnable {
    public final MeasurementEvents events;
    public final String origin;
    public final String name;
    public final zzp metadata;
    public final zzcf callback;

    public MeasurementTask(MeasurementEvents events, String origin, String name, zzp metadata, zzcf callback) {
        this.events = events;
        this.origin = origin;
        this.name = name;
        this.metadata = metadata;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MeasurementEvents events = this.events;
        MeasurementComponent component = (MeasurementComponent) events.owner;
        // Created before the try so the finally block has a list to deliver on every path.
        ArrayList<Bundle> properties = new ArrayList<>();
        try {
            MeasurementServiceProxy service = events.proxy;
            if (service == null) {
                MeasurementComponent.requireInitialized(component.logger);
                component.logger.error.log(origin, "Failed to get conditional properties; not connected to service", name);
                // Returning still runs the finally block, so the callback gets the empty list.
                return;
            }
            Checks.checkNotNull(metadata);
            List list = service.getConditionalUserProperties(origin, name, metadata);
            // A null answer from the service counts as no properties.
            if (list != null) {
                properties.addAll(list);
            }
            events.scheduleIdleTimeout();
        } catch (RemoteException e) {
            MeasurementComponent.requireInitialized(component.logger);
            component.logger.error.log(origin, "Failed to get conditional properties; remote exception", e);
        } finally {
            MeasurementComponent.requireInitialized(component.utils);
            component.utils.deliverList(callback, properties);
        }
    }
}
