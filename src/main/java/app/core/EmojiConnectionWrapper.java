/*
 * Wraps the keyboard's input connection for a TextView so that delete-around-cursor requests first
 * go to EmojiInputHelper, working on the view's editable text. Only when the helper does not
 * handle a request does the wrapped connection delete. The constructor gives the editor info to
 * the helper, which is how the keyboard learns about the app's emoji support.
 */
package app.core;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

/**
 * An input connection that deletes whole emoji when the keyboard deletes around the cursor, and
 * tells the keyboard which emoji data the app has.
 */
public final class EmojiConnectionWrapper extends InputConnectionWrapper {
    public final TextView textView;
    public final EmojiInputHelper inputHelper;

    public EmojiConnectionWrapper(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
        // Passing false makes the wrapped target fixed; InputConnectionWrapper then rejects later
        // setTarget calls.
        super(inputConnection, false);
        this.textView = textView;
        this.inputHelper = new EmojiInputHelper();
        this.inputHelper.updateEditorInfo(editorInfo);
    }

    @Override
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The last argument tells the helper whether the lengths count UTF-16 chars (false here)
        // or code points (true in the next method).
        boolean result = this.inputHelper.handleInput(this, getEditable(), beforeLength, afterLength, false);
        // Short-circuits, so the wrapped connection deletes only when the helper returned false.
        return result || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        boolean result = this.inputHelper.handleInput(this, getEditable(), beforeLength, afterLength, true);
        return result || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    private Editable getEditable() {
        return this.textView.getEditableText();
    }
}
