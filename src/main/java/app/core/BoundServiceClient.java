package app.core;

import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The connection to one of Play's services (review, app update, split install): the service once
 * bound, the tasks that wait for it and the listener that hears of its state.
 */
public final class BoundServiceClient {
    public final TaskSpec logger;
    public final String serviceName;
    public final Object lock = new Object();
    public final ArrayList pendingTasks = new ArrayList();
    /** The task sources of the calls still waiting for the service's answer. */
    public final HashSet listeners = new HashSet();
    public final WeakReference listenerRef;
    /** The bound service; null while none is bound. */
    public IInterface service;
    public boolean binding;

    public BoundServiceClient(TaskSpec logger, String serviceName, Object listener) {
        this.logger = logger;
        this.serviceName = serviceName;
        this.listenerRef = new WeakReference(listener);
    }

    /** Forgets the service, so that the next task binds anew. */
    public final void resetConnection() {
        this.service = null;
        this.binding = false;
    }
}
