/*
 * When the dialog is dismissed, the static DialogHolder.dialog reference is cleared so the dialog
 * is no longer held there.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissClearListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHolder.dialog = null;
    }
}
