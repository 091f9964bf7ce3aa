/*
 * Stand-in for the consent SDK's client that loads consent forms (the UMP SDK is not served, and
 * its consent server cannot be reached from this build). It keeps what it is built from and loads
 * nothing.
 */
package app.core;

public final class ConsentClient {
    public final Object application;
    public final Object serviceType;
    public final Object mainHandler;
    public final Object executor;
    public final Object storedInfo;
    public final Object controller;
    public final Object initializer;
    public final Object requestHandler;
    public final Object workerFactory;
    /** The crash reporter's settings, under the same name in the first commit: the latest settings holder. */
    public final java.util.concurrent.atomic.AtomicReference settingsRef = new java.util.concurrent.atomic.AtomicReference();

    public ConsentClient(Object application, Object serviceType, Object mainHandler, Object executor, Object storedInfo,
                         Object controller, Object initializer, Object requestHandler, Object workerFactory) {
        this.application = application;
        this.serviceType = serviceType;
        this.mainHandler = mainHandler;
        this.executor = executor;
        this.storedInfo = storedInfo;
        this.controller = controller;
        this.initializer = initializer;
        this.requestHandler = requestHandler;
        this.workerFactory = workerFactory;
    }
}
