/*
 * Click handler that cancels its dialog when the dialog is showing, cancelable and allowed to
 * close on an outside touch. That permission comes from the theme attribute
 * windowCloseOnTouchOutside, which defaults to true. It is read once and cached on the dialog
 * behind a resolved flag, so later clicks skip the lookup.
 */
package app.core;

import android.content.res.TypedArray;
import android.view.View;

public final class CancelOnOutsideClickListener implements View.OnClickListener {

    public final BaseDialog dialog;

    public CancelOnOutsideClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (dialog.cancelable && dialog.isShowing()) {
            if (!dialog.cancelOnTouchOutsideResolved) {
                TypedArray x = dialog.getContext().
                        obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                dialog.cancelOnTouchOutside = x.getBoolean(0, true);
                x.recycle();
                dialog.cancelOnTouchOutsideResolved = true;
            }
            if (dialog.cancelOnTouchOutside) {
                dialog.cancel();
            }
        }
    }
}
