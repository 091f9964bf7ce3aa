/*
 * Drives a MediaViewHolder's lifecycle from its view's window attachment. Attaching moves the
 * lifecycle registry to RESUMED; detaching removes this listener from the holder's view and moves
 * the registry to DESTROYED.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import android.view.View;

public final class LifecycleAttachListener implements View.OnAttachStateChangeListener {

    public final MediaViewHolder fragment;

    public LifecycleAttachListener(MediaViewHolder mediaviewholder) {
        fragment = mediaviewholder;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        if (view == null) {
            Intrinsics.throwParameterIsNullNPE("v");
            throw null;
        }
        MediaViewHolder mediaviewholder = fragment;
        mediaviewholder.hashCode();
        // The main-thread assertion runs before the lifecycle state is changed.
        SystemUtils.assertMainThread();
        mediaviewholder.getLifecycleRegistry().setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        if (view == null) {
            Intrinsics.throwParameterIsNullNPE("v");
            throw null;
        }
        MediaViewHolder mediaviewholder = fragment;
        // Removing the listener first means a later reattach of that view will not try to move the
        // lifecycle out of DESTROYED.
        mediaviewholder.getView().removeOnAttachStateChangeListener(this);
        mediaviewholder.hashCode();
        SystemUtils.assertMainThread();
        mediaviewholder.getLifecycleRegistry().setCurrentState(Lifecycle.State.DESTROYED);
    }
}
