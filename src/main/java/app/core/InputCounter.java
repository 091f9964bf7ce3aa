/*
 * Wires an EditText to a counter label. The constructor installs a length filter and registers
 * itself as the text watcher. Each edit then refreshes the label in afterTextChanged before
 * forwarding to the optional callback, which receives all three watcher events in the order the
 * EditText delivers them.
 */
package app.core;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Caps an input at its limit and shows its length as "length/limit"; each edit is passed on to the
 * callback.
 */
public final class InputCounter implements TextWatcher {
    public final EditText input;
    public final TextView counter;
    public final int maxLength;
    public final TextWatcher callback;

    public InputCounter(EditText input, TextView counter, int maxLength, TextWatcher callback) {
        this.input = input;
        this.counter = counter;
        this.maxLength = maxLength;
        this.callback = callback;
        // setFilters replaces any filters already on the input, so the length limit is the only
        // one left.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        input.addTextChangedListener(this);
        // Shows the starting count: existing text "abc" with a limit of 10 shows "3/10".
        showCount(input.getText());
    }

    private void showCount(CharSequence text) {
        // A null text counts as length 0, giving "0/limit".
        int length = text == null ? 0 : text.length();
        counter.setText(length + "/" + maxLength);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (callback != null) {
            callback.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (callback != null) {
            callback.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        showCount(s);
        if (callback != null) {
            callback.afterTextChanged(s);
        }
    }
}
