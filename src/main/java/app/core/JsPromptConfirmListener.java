/*
 * Answers a page's JavaScript prompt when the dialog button is clicked, confirming it with the
 * text the EditText holds at that moment.
 */
package app.core;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptConfirmListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final EditText editText;

    public JsPromptConfirmListener(JsPromptResult result, EditText editText) {
        this.result = result;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.result.confirm(this.editText.getText().toString());
    }
}
