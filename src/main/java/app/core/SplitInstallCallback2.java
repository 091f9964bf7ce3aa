/*
 * Base class for split-install service callbacks. It passes the ISplitInstallServiceCallback
 * interface descriptor to TaskStub and keeps the listener and result handler that subclasses
 * report to.
 */
package app.core;

public abstract class SplitInstallCallback2 extends TaskStub {
    public final SplitInstallListener listener;
    public final CallbackResultHandler executor;

    public SplitInstallCallback2(SplitInstallListener splitInstallListener, CallbackResultHandler taskResultHandler) {
        super("com.google.android.play.core.splitinstall.protocol.ISplitInstallServiceCallback", 3);
        this.listener = splitInstallListener;
        this.executor = taskResultHandler;
    }
}
