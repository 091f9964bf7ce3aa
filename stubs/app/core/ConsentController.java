/*
 * Stand-in for the consent SDK's form controller (the UMP SDK is not served, and its consent
 * server cannot be reached from this build). It never holds a form: no form is pending, loaded or
 * shown, which the callers treat as "no consent form needed".
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentController {
    /** The form being shown; stays empty. */
    public final AtomicReference currentForm = new AtomicReference();
    /** The loaded form waiting to be shown; stays empty. */
    public final AtomicReference formReference = new AtomicReference();
    /** The form that could be built next; stays empty, so callers report that none is available. */
    public final AtomicReference pendingForm = new AtomicReference();
    public final Executor executor = Executors.newSingleThreadExecutor();
    /** Builds a form editor; with no pending form the callers never ask for one. */
    public final Provider3 editorProvider = () -> {
        throw new IllegalStateException("No consent form can be built.");
    };

    /** Loads the next form; with no form to load there is nothing to do. */
    public final void execute() {
    }
}
