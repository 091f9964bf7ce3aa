package app.core;

import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

public final class FrameBinder implements Choreographer.FrameCallback {
    public final ViewDataBinding binding;

    public FrameBinder(final ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void doFrame(long j) {
        // Runs the binding's rebind runnable once for this frame; the frame time is not used.
        ViewDataBindingAccess.getRebindRunnable(this.binding).run();
    }
}
