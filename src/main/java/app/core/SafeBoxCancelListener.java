package app.core;

import android.content.DialogInterface;

/** The safe-box play dialog's cancel button: closes the dialog. */
public final class SafeBoxCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
