/*
 * Wraps another TransformationMethod and adds EmojiCompat processing. getTransformation runs the
 * wrapped method first and then lets EmojiCompat process its result. Focus changes go straight to
 * the wrapped method. wrapped may be null, in which case the text is used as given and focus
 * changes are dropped.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod wrapped;

    public EmojiTransformationMethod(TransformationMethod wrapped) {
        this.wrapped = wrapped;
    }

    public final TransformationMethod getWrapped() {
        return this.wrapped;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor's edit mode the text is returned untouched, skipping both the
        // wrapped method and EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }

        if (this.wrapped != null) {
            charSequence = this.wrapped.getTransformation(charSequence, view);
        }

        // Null text is never processed; otherwise text passes through unless EmojiCompat has loaded.
        if (charSequence != null &&
            EmojiCompat.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            charSequence = EmojiCompat.get().process(charSequence);
        }

        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        if (this.wrapped != null) {
            this.wrapped.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
