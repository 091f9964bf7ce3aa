/*
 * Answers a dialog button by acting on a held web callback chosen by action: 0 lets the SSL error
 * handler proceed, 1 cancels it, and any other value cancels a JavaScript prompt result. target
 * must be of the type its action expects, or the cast throws ClassCastException.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;

public final class SslPromptClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object extra;
    public final Object target;

    public SslPromptClickListener(int action, Object extra, Object target) {
        this.action = action;
        this.extra = extra;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ((SslErrorHandler) this.target).proceed();
                break;
            case 1:
                ((SslErrorHandler) this.target).cancel();
                break;
            default:
                ((JsPromptResult) this.target).cancel();
                break;
        }
    }
}
