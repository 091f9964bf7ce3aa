package app.core;

import android.window.OnBackInvokedCallback;

/**
 * Passes the platform's back invocation on to a back callback.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final BackCallback callback;

    public BackInvokedCallbackAdapter(int kind, BackCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onBackInvoked() {
        this.callback.onBackInvoked();
    }
}
