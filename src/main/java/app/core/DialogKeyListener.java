package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.tordevio.v4.gui.base.BaseActivity;
import com.tordevio.v4.gui.base.BaseDialogFragment;

/**
 * Volume keys pressed while the dialog has focus go to the host activity, which handles them as
 * it does without a dialog.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment fragment;

    public DialogKeyListener(BaseDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (fragment.getActivity() instanceof BaseActivity) {
            return ((BaseActivity) fragment.getActivity()).handleVolumeKey(keyCode, event);
        }
        return false;
    }
}
