/*
 * Adds emoji processing to an EditText. The constructor attaches a text watcher and installs one
 * editable factory shared across instances. The wrap methods let the owner route key input and
 * input connections through emoji wrappers. setEmojiEnabled switches the watcher on or off and
 * reprocesses the current text when it is turned on.
 */
package app.core;

import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiEditTextHelper extends AppUtils5 {
    public final EditText editText;
    public final EmojiWatcher watcher;

    public EmojiEditTextHelper(EditText editText) {
        this.editText = editText;
        this.watcher = new EmojiWatcher(editText);
        editText.addTextChangedListener(this.watcher);
        // lazily create the shared editable factory (double-checked under its lock)
        if (CustomEditableFactory.instance == null) {
            Object object = CustomEditableFactory.lock;
            synchronized (object) {
                if (CustomEditableFactory.instance == null) {
                    Class<?> editableClass;
                    CustomEditableFactory editableFactory = new CustomEditableFactory();
                    try {
                        // The class is looked up without initializing it, and any failure is
                        // swallowed. The factory is still published in that case and editableClass
                        // stays unset.
                        editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, CustomEditableFactory.class.getClassLoader());
                        CustomEditableFactory.editableClass = editableClass;
                    } catch (Throwable throwable) {}
                    CustomEditableFactory.instance = editableFactory;
                }
            }
        }
        editText.setEditableFactory(CustomEditableFactory.instance);
    }

    @Override
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        // Already wrapped listeners and number key listeners pass through unchanged and null stays
        // null, so wrapping twice never nests wrappers.
        if (keyListener instanceof EmojiKeyWrapper) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new EmojiKeyWrapper(keyListener);
    }

    @Override
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        // Same guard as for key listeners: a connection that is already an emoji wrapper is
        // returned as it is.
        if (inputConnection instanceof EmojiConnectionWrapper) {
            return inputConnection;
        }
        return new EmojiConnectionWrapper(this.editText, inputConnection, editorInfo);
    }

    @Override
    public void setEmojiEnabled(boolean enabled) {
        EmojiWatcher watcher = this.watcher;
        // Nothing happens when the state is unchanged. Otherwise any registered init callback is
        // removed, and enabling reprocesses the existing text with the current EmojiCompat load
        // state.
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiCompat.get().unregisterInitCallback(watcher.initCallback);
            }
            watcher.enabled = enabled;
            if (enabled) {
                int loadState = EmojiCompat.get().getLoadState();
                EmojiWatcher.processText(watcher.editText, loadState);
            }
        }
    }
}
