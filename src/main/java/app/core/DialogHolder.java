package app.core;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The one progress dialog of the app. Showing a new one closes the one before; the dialog clears
 * this holder when it is dismissed.
 */
public final class DialogHolder {
    public static Dialog dialog;

    private DialogHolder() {
    }

    public static void showProgress(Context context, String message, CharSequence title, boolean cancelable) {
        dismiss();
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setOnDismissListener(new DismissClearListener());
        dialog = progressDialog;
        progressDialog.show();
    }

    public static void dismiss() {
        Dialog current = dialog;
        dialog = null;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
    }
}
