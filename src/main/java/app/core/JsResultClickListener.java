/*
 * Settles a page's JavaScript dialog result from a native dialog button; the action fixed at
 * construction decides the outcome, not the index of the clicked button.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int action;

    public JsResultClickListener(JsResult result, int action) {
        this.result = result;
        this.action = action;
    }

    /** Actions 0 (alert) and 1 (confirm) confirm the result; action 2 cancels it. */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
            case 1:
                this.result.confirm();
                break;
            // Any action but 0 or 1 cancels, not only 2.
            default:
                this.result.cancel();
                break;
        }
    }
}
