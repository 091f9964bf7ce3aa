/*
 * Routes split-install service callbacks to a listener and completes a pending result from one
 * chosen callback. callbackType decides which one: 0 completes in onDeferredInstall with null, 1
 * in onGetSessionStates with the converted session list, 2 in onStartInstall with the session id.
 * Every method, whatever the type, first registers the executor with the listener's callbacks and
 * logs its name. The other methods stop there.
 */
package app.core;

import android.os.Bundle;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.ArrayList;

public final class SplitInstallCallback extends SplitInstallCallback2 {
    /**
     * A value other than 0, 1 or 2 means no method completes the executor.
     */
    public final int callbackType;

    public SplitInstallCallback(SplitInstallListener listener, CallbackResultHandler executor, int callbackType) {
        super(listener, executor);
        this.callbackType = callbackType;
    }

    public final void onDeferredInstall(Bundle result) {
        switch (this.callbackType) {
            case 0: {
                var listener = this.listener;
                var executor = this.executor;
                listener.callbacks.register(executor);
                SplitInstallListener.logger.log("onDeferredInstall");
                // Completes with null, so type-0 callers receive only the signal, no value.
                executor.complete(null);
                return;
            }
            default: {
                var listener = this.listener;
                listener.callbacks.register(this.executor);
                SplitInstallListener.logger.log("onDeferredInstall");
            }
        }
    }

    /**
     * sessionStates is dereferenced only for type 1; the other types never touch it.
     */
    public final void onGetSessionStates(ArrayList<Bundle> sessionStates) {
        switch (this.callbackType) {
            case 1: {
                var listener = this.listener;
                var executor = this.executor;
                listener.callbacks.register(executor);
                SplitInstallListener.logger.log("onGetSessionStates");
                // Each bundle becomes one SplitInstallSessionState in the same order, and an empty
                // input completes with an empty list.
                ArrayList<SplitInstallSessionState> resultList = new ArrayList<>(sessionStates.size());
                for (var bundle : sessionStates) {
                    var sessionState = SplitInstallSessionState.d(bundle);
                    resultList.add(sessionState);
                }
                executor.complete(resultList);
                return;
            }
            default: {
                var listener = this.listener;
                listener.callbacks.register(this.executor);
                SplitInstallListener.logger.log("onGetSessionStates");
            }
        }
    }

    public final void onStartInstall(int sessionId, Bundle result) {
        switch (this.callbackType) {
            case 2: {
                var listener = this.listener;
                var executor = this.executor;
                listener.callbacks.register(executor);
                SplitInstallListener.logger.log("onStartInstall(%d)", sessionId);
                // The int session id is boxed to Integer as the completion value.
                executor.complete(sessionId);
                return;
            }
            default: {
                var listener = this.listener;
                listener.callbacks.register(this.executor);
                SplitInstallListener.logger.log("onStartInstall(%d)", sessionId);
            }
        }
    }
}
