/*
 * Text watcher that turns the newly inserted range of an EditText into emoji spans in
 * onTextChanged. If emoji data is still loading, it registers a LoadedCallback. Once
 * initialisation finishes, that callback posts itself to the view's handler and runs processText
 * over the whole text. The callback holds the view weakly, so a pending registration does not keep
 * a discarded view alive. The enabled flag switches all processing off.
 */
package app.core;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.WeakReference;

/**
 * Turns emoji typed into an EditText into emoji spans as the text changes. While emoji data is
 * still loading, the whole text is processed once it has loaded.
 */
public final class EmojiWatcher implements TextWatcher {
    public final EditText editText;
    public EmojiCompat.InitCallback initCallback;
    public boolean enabled = true;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int after) {
        // isConfigured is checked first because EmojiCompat.get throws when no instance has been
        // configured.
        if (this.editText.isInEditMode() || !this.enabled || !EmojiCompat.isConfigured()) {
            return;
        }
        // Only changes that do not shrink the text are processed; a pure deletion such as before
        // 1, after 0 is skipped. The text must be Spannable because spans are set on it in place.
        if (before <= after && charSequence instanceof Spannable) {
            int loadState = EmojiCompat.get().getLoadState();
            if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
                // Covers just the new characters: typing 2 chars at offset 10 processes 10 to 12.
                // MAX_VALUE puts no limit on the number of emoji replaced.
                EmojiCompat.get().process((Spannable) charSequence, start, start + after, Integer.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT);
            } else if (loadState == EmojiCompat.LOAD_STATE_LOADING || loadState == EmojiCompat.LOAD_STATE_DEFAULT) {
                // One callback per watcher, reused across every change made while loading.
                if (this.initCallback == null) {
                    this.initCallback = new LoadedCallback(this.editText);
                }
                EmojiCompat.get().registerInitCallback(this.initCallback);
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    /** Processes the whole text of an attached EditText once emoji data has loaded, keeping the selection. */
    public static void processText(EditText editText, int loadState) {
        // Does nothing unless loading succeeded, the view still exists and it is attached.
        if (loadState == EmojiCompat.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            Editable text = editText.getEditableText();
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            EmojiCompat.get().process(text);
            // Restores whichever selection ends were valid. If only one end was valid, the cursor
            // is collapsed to that position.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(text, selectionStart, selectionEnd);
            } else if (selectionStart >= 0) {
                Selection.setSelection(text, selectionStart);
            } else if (selectionEnd >= 0) {
                Selection.setSelection(text, selectionEnd);
            }
        }
    }

    /** Processes the EditText's text on its own thread once emoji data has loaded. */
    public static final class LoadedCallback extends EmojiCompat.InitCallback implements Runnable {
        public final WeakReference<EditText> viewRef;

        public LoadedCallback(EditText editText) {
            this.viewRef = new WeakReference<>(editText);
        }

        @Override
        public final void onInitialized() {
            super.onInitialized();
            EditText editText = this.viewRef.get();
            // A detached view has no handler, so nothing is posted for it.
            if (editText != null && editText.isAttachedToWindow()) {
                Handler handler = editText.getHandler();
                if (handler != null) {
                    // Posted so that processing runs on the view's thread rather than on the
                    // thread that finished loading.
                    handler.post(this);
                }
            }
        }

        @Override
        public final void run() {
            // The view may have been collected by now; processText returns without doing anything
            // for null.
            processText(this.viewRef.get(), EmojiCompat.LOAD_STATE_SUCCEEDED);
        }
    }
}
