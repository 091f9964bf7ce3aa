/*
 * One-shot attach listener: on the view's first attach to a window it removes itself and asks for
 * window insets to be applied to the view again. Detaching does nothing.
 */
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewLayoutRequester implements View.OnAttachStateChangeListener {
    public final View view;

    public ViewLayoutRequester(View view) {
        this.view = view;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Removing itself first means later re-attachments do not request insets again.
        this.view.removeOnAttachStateChangeListener(this);
        ViewCompat.requestApplyInsets(this.view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
