/*
 * Mirrors the bottom sheet dialog's state into public fields: the behavior at construction, the
 * sheet view at each start, and the cancel flags after each setter's super call.
 */
package app.core;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom-sheet dialog: Material's BottomSheetDialog, with the sheet, its behavior and the
 * cancel state kept in fields for the listeners that read them.
 */
public class BaseDialog extends BottomSheetDialog {
    public BottomSheetBehavior<FrameLayout> behavior;
    public FrameLayout sheetView;
    public BottomSheetInsetsCallback insetsCallback;
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    /**
     * Becomes true on the first setCanceledOnTouchOutside call and stays true, which tells an
     * explicit choice apart from the default true above.
     */
    public boolean cancelOnTouchOutsideResolved;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        behavior = getBehavior();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null until the first onStart, since the sheet view is looked up only here.
        sheetView = findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelOnTouchOutside = cancel;
        cancelOnTouchOutsideResolved = true;
    }
}
