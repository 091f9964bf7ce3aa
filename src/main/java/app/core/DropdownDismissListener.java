/*
 * When an auto-complete field's dropdown closes, marks the dropdown delegate's popup as dirty,
 * records the dismissal time in wall-clock milliseconds and unchecks its end icon. All three
 * writes go through an accessor class, because the delegate's own type is package-private.
 */
package app.core;

import android.widget.AutoCompleteTextView;

import com.google.android.material.textfield.DropdownMenuEndIconDelegateAccess;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    /** A DropdownMenuEndIconDelegate, a type that the library keeps package-private. */
    public final Object dropdown;

    public DropdownDismissListener(Object delegate) {
        this.dropdown = delegate;
    }

    @Override
    public final void onDismiss() {
        Object delegate = this.dropdown;
        DropdownMenuEndIconDelegateAccess.setDropdownPopupDirty(delegate, true);
        DropdownMenuEndIconDelegateAccess.setDropdownPopupActivatedAt(delegate, System.currentTimeMillis());
        DropdownMenuEndIconDelegateAccess.setEndIconChecked(delegate, false);
    }
}
