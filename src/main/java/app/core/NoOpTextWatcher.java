/*
 * Implements TextWatcher with empty callbacks and ignores its constructor argument, so registering
 * it leaves the edited text and its handling untouched.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

public final class NoOpTextWatcher implements TextWatcher {
    public NoOpTextWatcher(int i) {
    }

    @Override 
    public final void afterTextChanged(Editable editable) {
    }

    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int i, int i5, int i6) {
    }

    @Override 
    public final void onTextChanged(CharSequence charSequence, int i, int i5, int i6) {
    }
}
