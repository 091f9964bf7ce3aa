package app.core;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A binding's weak listener for one of its fields: holds the binding weakly, the observed target and
 * the link that observes it.
 */
public final class Releasable extends WeakReference<ViewDataBinding> {
    public final ObservableLink observable;
    public final int localFieldId;
    public Object target;

    public Releasable(ViewDataBinding binding, int localFieldId, ObservableLink observable, ReferenceQueue referenceQueue) {
        super(binding, referenceQueue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }

    /** Stops observing the target; true when there was one. */
    public final boolean unregister() {
        boolean registered = false;
        if (this.target != null) {
            this.observable.unregister(this.target);
            registered = true;
        }
        this.target = null;
        return registered;
    }
}
