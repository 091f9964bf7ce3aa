/*
 * Stand-in for the consent SDK's request of consent information from its server (the UMP SDK is
 * not served, and its server cannot be reached from this build). The request gets no answer:
 * neither listener is called, so no consent form is loaded or shown and the stored consent state
 * stays as it is.
 */
package app.core;

import android.app.Activity;

public final class ConsentRequestTask implements Runnable {
    public final ConsentRequester requester;
    public final Activity activity;
    public final ConsentRequestParams params;
    public final Object successListener;
    public final Object failureListener;

    public ConsentRequestTask(ConsentRequester requester, Activity activity, ConsentRequestParams params,
                              Object successListener, Object failureListener) {
        this.requester = requester;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
    }
}
