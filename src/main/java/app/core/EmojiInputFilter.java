/*
 * Input filter that runs text inserted into a TextView through EmojiCompat once emoji data has
 * loaded. While loading is pending, inserted text passes through unchanged and one init callback
 * is registered. When loading finishes, that callback reprocesses the view's whole text, but only
 * if the view is attached and this filter is still installed. When loading has failed, text always
 * passes through unchanged and nothing is registered.
 */
package app.core;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Replaces emoji in the text typed into a TextView once EmojiCompat has loaded; until then the
 * text passes through and the view's text is processed when loading ends.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;
    public EmojiCompat.InitCallback initCallback;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Layout previews in the IDE skip EmojiCompat entirely.
        if (this.textView.isInEditMode()) {
            return source;
        }
        int loadState = EmojiCompat.get().getLoadState();
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            // setText passes the view's own text back through the filter; it was processed already.
            if (source == null || (dend == 0 && dstart == 0 && dest.length() == 0 && source == this.textView.getText())) {
                return source;
            }
            // Only the inserted range [start, end) is processed. A source that is inserted whole,
            // for example start 0 and end 5 of a five-char source, is used as is, without copying
            // it.
            CharSequence text = (start == 0 && end == source.length()) ? source : source.subSequence(start, end);
            return EmojiCompat.get().process(text, 0, text.length());
        }
        // The load is pending or not started: the text is returned unchanged and processed later
        // by the callback.
        if (loadState == EmojiCompat.LOAD_STATE_LOADING || loadState == EmojiCompat.LOAD_STATE_DEFAULT) {
            // Built once and reused, so every registration passes the same callback object.
            if (this.initCallback == null) {
                this.initCallback = new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        TextView view = textView;
                        // A filter removed from the view in the meantime, or a detached view,
                        // leaves the text alone.
                        if (view.isAttachedToWindow() && view.getFilters() != null) {
                            for (InputFilter filter : view.getFilters()) {
                                if (filter == EmojiInputFilter.this) {
                                    CharSequence text = view.getText();
                                    CharSequence processed = EmojiCompat.get().process(text);
                                    // When nothing changed, process hands back the same instance,
                                    // and setText is skipped.
                                    if (text != processed) {
                                        // The selection is read from the processed text before
                                        // setText, which moves the cursor, and restored
                                        // afterwards.
                                        int selectionStart = Selection.getSelectionStart(processed);
                                        int selectionEnd = Selection.getSelectionEnd(processed);
                                        view.setText(processed);
                                        if (processed instanceof Spannable && selectionStart >= 0 && selectionEnd >= 0) {
                                            Selection.setSelection((Spannable) processed, selectionStart, selectionEnd);
                                        }
                                    }
                                    return;
                                }
                            }
                        }
                    }
                };
            }
            EmojiCompat.get().registerInitCallback(this.initCallback);
        }
        return source;
    }
}
