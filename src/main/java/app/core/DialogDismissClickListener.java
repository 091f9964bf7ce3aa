package app.core;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog button that closes its dialog; kind tells the buttons apart.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final DialogFragment dialog;
    public final int kind;

    public DialogDismissClickListener(DialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismissAllowingStateLoss();
    }
}
