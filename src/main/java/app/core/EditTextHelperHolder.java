/*
 * Wraps an EditText in an EmojiEditTextHelper created once at construction, and rejects a null
 * EditText with a NullPointerException.
 */
package app.core;

import android.widget.EditText;

public final class EditTextHelperHolder {
    public final EmojiEditTextHelper editTextHelper;

    public EditTextHelperHolder(final EditText editText) {
        if (editText == null) {
            throw new NullPointerException("editText cannot be null");
        }
        this.editTextHelper = new EmojiEditTextHelper(editText);
    }

}
