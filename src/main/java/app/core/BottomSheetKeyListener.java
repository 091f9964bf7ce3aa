package app.core;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.tordevio.v4.gui.base.BaseActivity;
import com.tordevio.v4.gui.base.BaseBottomSheetDialogFragment;

/**
 * Volume keys pressed while the bottom sheet has focus go to the host activity, which handles them
 * as it does without a sheet.
 */
public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {
    public final BaseBottomSheetDialogFragment fragment;

    public BottomSheetKeyListener(BaseBottomSheetDialogFragment fragment) {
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
