package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;

import com.tordevio.v4.gui.base.BaseDialogFragment;

/**
 * Once a dialog is on screen, its window takes the look of the activity below it (full screen,
 * navigation bar), as DialogUtils.applyWindowStyle gives it.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BaseDialogFragment fragment;

    public DialogShowListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    /** For a dialog that belongs to an activity directly. */
    public DialogShowListener() {
        this(null);
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof Dialog)) {
            return;
        }
        Dialog dialog = (Dialog) dialogInterface;
        Activity activity = fragment != null ? fragment.getActivity() : findActivity(dialog.getContext());
        if (activity != null) {
            DialogUtils.applyWindowStyle(dialog, activity);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
