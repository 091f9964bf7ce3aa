/*
 * Handles a dialog's dismissal according to an integer kind given at construction. Kind 0 does
 * nothing. Any other kind casts the owner to BiometricAuthenticator2 and cancels that owner's
 * cancellation signal if it is present and not yet canceled.
 */
package app.core;

import android.content.DialogInterface;

import androidx.core.os.CancellationSignal;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DismissHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (kind) {
            // kind 0: nothing to do on dismiss.
            case 0:
                return;

            // kind 1: cancel the owner's signal if it has not been canceled yet.
            default:
                // Every nonzero kind reaches this branch, so an owner of any other type makes this
                // cast throw ClassCastException.
                BiometricAuthenticator2 this$0 = (BiometricAuthenticator2) owner;
                CancellationSignal it = this$0.cancellationSignal;
                // A null signal leaves nothing to cancel, so dismissal ends quietly.
                if (it == null) {
                    return;
                }
                boolean canceled;
                canceled = it.isCanceled();
                if (!canceled) {
                    CancellationSignal current = this$0.cancellationSignal;
                    if (current != null) {
                        current.cancel();
                    }
                }
                return;
        }
    }
}
