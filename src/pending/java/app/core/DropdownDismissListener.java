package app.core;

import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final com.google.android.material.textfield.d dropdown;

    public DropdownDismissListener(com.google.android.material.textfield.d delegate) {
        this.dropdown = delegate;
    }

    @Override
    public final void onDismiss() {
        com.google.android.material.textfield.d delegate = this.dropdown;
        delegate.m = true;
        // Wall clock time in milliseconds, so a change to the system clock shifts it.
        delegate.o_3 = System.currentTimeMillis();
        delegate.t(false);
    }
}
