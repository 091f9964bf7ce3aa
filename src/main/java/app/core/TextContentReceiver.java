/*
 * Pastes clip content into a TextView's Editable. The first item that yields text replaces the
 * current selection, and each later one is added at the cursor after a newline.
 */
package app.core;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ContentInfoCompat;

import java.util.Objects;

public final class TextContentReceiver implements androidx.core.view.OnReceiveContentListener {
    /**
     * When getSource() is 2 the content is handed back untouched. Otherwise every item is consumed and
     * null is returned, even if no item yielded text.
     */
    @Override
    public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfoCompat) {
        if (Log.isLoggable("ReceiveContent", 3)) {
            Objects.toString(contentInfoCompat);
        }
        if (contentInfoCompat.getSource() == 2) {
            return contentInfoCompat;
        }
        ClipData clip = contentInfoCompat.getClip();
        int flags = contentInfoCompat.getFlags();
        // Bit 1 of the flags is ContentInfoCompat's convert-to-plain-text flag, which selects
        // unstyled coercion below.
        boolean plainText = (flags & 1) != 0;
        // The view must be a TextView whose text is an Editable, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replaced = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence charSequence;
            if (plainText) {
                charSequence = itemAt.coerceToText(context);
                // Drop any styling when plain text was requested.
                if (charSequence instanceof Spanned) {
                    charSequence = charSequence.toString();
                }
            } else {
                charSequence = itemAt.coerceToStyledText(context);
            }
            if (charSequence != null) {
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Example: a selection from 7 back to 3 gives start 3 and end 7, and a missing
                    // selection (-1) clamps both to 0.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    // Collapsing the selection to end first leaves the cursor after the inserted
                    // text, which is where later items go.
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, charSequence);
                    replaced = true;
                } else {
                    // Each later item is placed after a newline at the current cursor, which then
                    // moves past it.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), charSequence);
                }
            }
        }
        return null;
    }
}
