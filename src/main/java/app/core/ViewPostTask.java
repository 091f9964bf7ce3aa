package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tordevio.larkplayer.module.video.opepanel.BottomOpePanel;

/**
 * Work posted to a view so it runs after the view is laid out. Kind 24 opens a bottom option
 * panel at the full height of its content.
 */
public final class ViewPostTask implements Runnable {
    public final int kind;
    public final View view;
    public final Object owner;

    public ViewPostTask(int kind, View view, Object owner) {
        this.kind = kind;
        this.view = view;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 24) {
            Dialog dialog = ((BottomOpePanel) owner).getDialog();
            if (dialog == null) {
                return;
            }
            FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                behavior.setPeekHeight(view.getHeight());
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
