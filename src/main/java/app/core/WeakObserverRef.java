/*
 * Connects a LiveData source to a data binding. As the LiveData's Observer, it asks the binding to
 * rebind when the observed value changes, and it keeps the lifecycle owner only through a weak
 * reference. The Releasable built in the constructor from the binding, field id and queue carries
 * the current target. setLifecycleOwner moves observation to a new owner, register subscribes a
 * given source under the remembered owner, and unregister removes this observer from a LiveData.
 */
package app.core;

import androidx.databinding.ViewDataBindingAccess;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakObserverRef implements Observer, ObservableLink {
    public final Releasable listener;
    /**
     * Null until setLifecycleOwner receives a non-null owner. Being weak, it does not keep the
     * owner from being collected.
     */
    public WeakReference ownerRef = null;

    public WeakObserverRef(androidx.databinding.ViewDataBinding binding, int i, ReferenceQueue referenceQueue) {
        this.listener = new Releasable(binding, i, this, referenceQueue);
    }

    public Releasable getBinder() {
        return this.listener;
    }

    @Override
    public void register(ErrorHandler errorHandler) {
        LifecycleOwner lifecycleHost;
        Reference weakReference = this.ownerRef;
        // When no owner was ever set, or the owner has been collected, register does nothing.
        if (weakReference == null) {
            lifecycleHost = null;
        } else {
            lifecycleHost = (LifecycleOwner) weakReference.get();
        }
        if (lifecycleHost != null) {
            errorHandler.observe(lifecycleHost, this);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleHost) {
        LifecycleOwner lifecycleHost2;
        Reference weakReference = this.ownerRef;
        if (weakReference == null) {
            lifecycleHost2 = null;
        } else {
            lifecycleHost2 = (LifecycleOwner) weakReference.get();
        }
        // The Releasable's target is the LiveData currently observed; with no target, only the
        // owner reference is updated.
        androidx.lifecycle.LiveData liveData = (androidx.lifecycle.LiveData) this.listener.target;
        if (liveData != null) {
            // LiveData rejects the same observer under two different lifecycles, so the old
            // registration is removed before re-observing.
            if (lifecycleHost2 != null) {
                liveData.removeObserver(this);
            }
            // A null new owner leaves the observer removed and not re-added.
            if (lifecycleHost != null) {
                liveData.observe(lifecycleHost, this);
            }
        }
        // A null owner leaves ownerRef pointing at the previous owner.
        if (lifecycleHost != null) {
            this.ownerRef = new WeakReference<>(lifecycleHost);
        }
    }

    /**
     * The argument must be a LiveData, or the cast throws ClassCastException.
     */
    @Override
    public void unregister(Object obj) {
        ((androidx.lifecycle.LiveData) obj).removeObserver(this);
    }

    @Override
    public void onChanged(Object obj) {
        Releasable releasable = this.listener;
        androidx.databinding.ViewDataBinding binding = (androidx.databinding.ViewDataBinding) releasable.get();
        // A collected binding makes the Releasable unregister itself, and no rebind is attempted.
        if (binding == null) {
            releasable.unregister();
        }
        if (binding != null) {
            Object target = releasable.target;
            // Skipped while the binding registers a live-data observer. The rebind runs only when
            // onFieldChange returns true for this field id and target.
            if (!ViewDataBindingAccess.isInLiveDataRegisterObserver(binding) && ViewDataBindingAccess.onFieldChange(binding, releasable.localFieldId, target, 0)) {
                ViewDataBindingAccess.requestRebind(binding);
            }
        }
    }
}
