package app.core;

import android.content.DialogInterface;

/** Cancelling the safe-box play dialog leaves the media as it is. */
public final class SafeBoxDialogListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
