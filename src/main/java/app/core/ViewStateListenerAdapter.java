/*
 * Supplies empty attach and detach callbacks, so subclasses override only the one they need.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ViewStateListenerAdapter implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(@NonNull View attachedView) {
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull View detachedView) {
    }
}
