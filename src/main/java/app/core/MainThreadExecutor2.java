/*
 * An Executor whose behaviour depends on kind: 0 runs a task inline when called on the looper of
 * the ContainerHost's main handler and posts it otherwise, 1 always posts through the target's
 * HandlerMessageFactory, and any other kind posts on the BiometricAuthenticator's main handler.
 */
package app.core;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor2 implements Executor {
    public final int kind;
    public final Object target;

    public MainThreadExecutor2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                HandlerMessageFactory handlerMessageFactory = ((ContainerHost) obj).mainHandler;
                // run directly when already on the handler's thread
                if (handlerMessageFactory.handler.getLooper() == Looper.myLooper()) {
                    runnable.run();
                    return;
                } else {
                    handlerMessageFactory.post(runnable);
                    return;
                }
            case 1:
                ((HandlerMessageFactory) (ExecutorOwner) obj).post(runnable);
                return;
            default:
                BiometricAuthenticator biometricAuthenticator = (BiometricAuthenticator) obj;
                if (biometricAuthenticator != null) {
                    biometricAuthenticator.mainHandler.post(runnable);
                    return;
                } else {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
        }
    }
}
