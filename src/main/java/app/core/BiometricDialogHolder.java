/*
 * Keeps an optional biometric dialog together with a dismiss callback, so callers can check
 * whether the dialog is visible and close both through one call.
 */
package app.core;

import android.app.Dialog;

import com.tordevio.larkplayer.privacy.biometric.BiometricDialog;
import kotlin.jvm.functions.Function0;

public final class BiometricDialogHolder {

    public BiometricDialog dialog;

    public Function0 dismissCallback;

    public final boolean isShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    /**
     * Closes the dialog when one is set, then runs the callback even when no dialog exists; either
     * field may be null.
     */
    public final void dismiss() {
        BiometricDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Function0 f0 = this.dismissCallback;
        if (f0 != null) {
            f0.invoke();
        }
    }
}
