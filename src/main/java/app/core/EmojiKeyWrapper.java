/*
 * Decorates a KeyListener: only onKeyDown is intercepted, giving EmojiCompat the first chance to
 * consume the key, for example to delete a whole emoji with one press. Every other call is passed
 * to the wrapped listener unchanged.
 */
package app.core;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * A key listener that lets EmojiCompat handle a key first (deleting a whole emoji at once), and
 * passes every other key on to the wrapped listener.
 */
public final class EmojiKeyWrapper implements KeyListener {
    public final KeyListener keyListener;

    public EmojiKeyWrapper(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    public final int getInputType() {
        // Reports the wrapped listener's input type, so the view keeps the same keyboard type.
        return this.keyListener.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
        // When EmojiCompat consumes the key, the wrapped listener never sees that key down. The
        // matching key up still reaches it through onKeyUp.
        boolean result = EmojiCompat.handleOnKeyDown(content, keyCode, event);
        return result || this.keyListener.onKeyDown(view, content, keyCode, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return this.keyListener.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return this.keyListener.onKeyOther(view, text, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        this.keyListener.clearMetaKeyState(view, content, states);
    }
}
