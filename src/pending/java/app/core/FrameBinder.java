package app.core;

import android.view.Choreographer;

import androidx.databinding.ViewDataBinding;

public final class FrameBinder implements Choreographer.FrameCallback {
    public final ViewDataBinding binding;

    public FrameBinder(final ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void doFrame(long j) {
        // Runs the binding's g runnable once for this frame; the frame time is not used.
        this.binding.g.run();
    }
}
