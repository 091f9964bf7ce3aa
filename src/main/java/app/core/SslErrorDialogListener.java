/*
 * Dialog button listener for a WebView SSL error prompt: it always dismisses the dialog first,
 * then kind 0 tells the handler to proceed with the load and any other kind cancels it.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SslErrorHandler handler;

    public SslErrorDialogListener(SslErrorHandler sslErrorHandler, int i10) {
        this.kind = i10;
        this.handler = sslErrorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i10) {
        SslErrorHandler sslErrorHandler = this.handler;
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                // A null handler leaves only the dismissal, so the dialog still closes.
                if (sslErrorHandler != null) {
                    sslErrorHandler.proceed();
                    return;
                }
                return;
            default:
                dialogInterface.dismiss();
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                    return;
                }
                return;
        }
    }
}
