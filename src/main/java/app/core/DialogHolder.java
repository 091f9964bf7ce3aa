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

    /** Shows the progress dialog with a listener for the user's cancel. */
    public static void showCancelable(Context context, String message, android.content.DialogInterface.OnCancelListener onCancel, boolean cancelable) {
        showProgress(context, message, null, cancelable);
        dialog.setOnCancelListener(onCancel);
    }

    public static void dismiss() {
        Dialog current = dialog;
        dialog = null;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
    }

    /**
     * The media that a push strategy shows: of the items that pass the filters (all when there
     * are none), the one at index, or a random one when index is outside them; null when none
     * passes.
     */
    @SuppressWarnings("unchecked")
    public static <T> T pickMedia(int index, java.util.List list, FilterHandler filters) {
        java.util.ArrayList<T> passed = new java.util.ArrayList<>();
        for (Object item : list) {
            if (filters == null || filters.validate(item) == null) {
                passed.add((T) item);
            }
        }
        if (passed.isEmpty()) {
            return null;
        }
        if (index >= 0 && index < passed.size()) {
            return passed.get(index);
        }
        return passed.get(new java.util.Random().nextInt(passed.size()));
    }
}
