/*
 * Wraps a non-null TextView in an EmojiTextViewHelper kept as the delegate; a null TextView throws
 * NullPointerException.
 */
package app.core;

import android.widget.TextView;

public final class TextViewHelper {
    public final LogConfig delegate;

    public TextViewHelper(TextView textView) {
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        } else {
            this.delegate = new EmojiTextViewHelper(textView);
        }
    }
}
