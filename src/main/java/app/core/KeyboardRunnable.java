/*
 * Runs one of two deferred actions chosen by kind. Kind 0 performs the delegate task of a
 * SharedTaskRegistry target. Any other kind focuses an EditText target and asks the input method
 * service to show its soft keyboard. The target must be of the type its kind expects, or the cast
 * throws.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public KeyboardRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Any exception from the task is swallowed, so a failed perform never propagates
                // out of run.
                try {
                    ((SharedTaskRegistry) target).delegate.perform();
                } catch (Exception e) {
                }
                return;
            default:
                View editText = (EditText) target;
                Context context = editText.getContext();
                if (context != null) {
                    editText.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                    if (inputMethodManager != null) {
                        // Flag 2 is InputMethodManager.SHOW_FORCED.
                        inputMethodManager.showSoftInput(editText, 2);
                    }
                }
        }
    }
}
