/*
 * Holds the process-wide error handlers and execution hooks of the reactive streams, one atomic
 * reference each. Every getter goes through the same helper, which installs the default hook in an
 * empty slot and returns whatever the slot holds.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The registered error handler and execution hooks of the reactive streams. Each getter gives the
 * registered one, or DefaultExecutionHook.INSTANCE once nothing was registered before the first
 * read.
 */
public final class ErrorHandlerHolder {
    public static final ErrorHandlerHolder instance = new ErrorHandlerHolder();
    /**
     * Both names refer to the same single object.
     */
    public static final ErrorHandlerHolder INSTANCE = instance;

    private final AtomicReference<Object> errorHandler = new AtomicReference<>();
    private final AtomicReference<Object> warningHandler = new AtomicReference<>();
    private final AtomicReference<Object> observableHook = new AtomicReference<>();
    private final AtomicReference<Object> singleHook = new AtomicReference<>();
    private final AtomicReference<Object> completableHook = new AtomicReference<>();
    private final AtomicReference<Object> errorHooks = new AtomicReference<>();
    private final AtomicReference<Object> subscriptionHooks = new AtomicReference<>();
    private final AtomicReference<Object> valueHooks = new AtomicReference<>();

    private static Object get(AtomicReference<Object> ref) {
        // compareAndSet only replaces null, so a handler already in the slot is kept. Once the
        // default is installed by a read, this call never changes the slot again, even when
        // several threads read at once.
        ref.compareAndSet(null, DefaultExecutionHook.INSTANCE);
        return ref.get();
    }

    public Object getErrorHandler() {
        return get(this.errorHandler);
    }

    public Object getWarningHandler() {
        return get(this.warningHandler);
    }

    public Object getObservableHook() {
        return get(this.observableHook);
    }

    public Object getSingleHook() {
        return get(this.singleHook);
    }

    public Object getCompletableHook() {
        return get(this.completableHook);
    }

    public Object getErrorHooks() {
        return get(this.errorHooks);
    }

    public Object getSubscriptionHooks() {
        return get(this.subscriptionHooks);
    }

    public Object getValueHooks() {
        return get(this.valueHooks);
    }
}
