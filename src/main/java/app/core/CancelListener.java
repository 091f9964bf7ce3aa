/*
 * Dialog cancel listener that passes the cancel on to the pending WebView callback it holds, so
 * the page does not keep waiting for an answer.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object host;
    public final Object target;
    public final int kind;

    public CancelListener(int kind, Object host, Object target) {
        this.kind = kind;
        this.host = host;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Kind 0 expects target to be a JsPromptResult, and every other kind casts it to
        // SslErrorHandler, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((JsPromptResult) this.target).cancel();
                break;
            }
            default: {
                ((SslErrorHandler) this.target).cancel();
                break;
            }
        }
    }
}
