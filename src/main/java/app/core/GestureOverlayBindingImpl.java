/*
 * Tracks with two dirty bits which listeners still need attaching: bit 1 for the speed click
 * listener, bit 2 for mGestureListener. Setters and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock and applies only the listeners
 * whose bit was set.
 */
package app.core;

import android.view.View;

/**
 * Applies the overlay's two listeners on the next rebind: mGestureListener on the whole overlay,
 * the speed click listener on the hold-to-speed hint.
 */
public final class GestureOverlayBindingImpl extends GestureOverlayBinding {
    public View.OnClickListener mGestureListener;
    public View.OnClickListener mSpeedClickListener;
    public long mDirtyFlags = -1L;

    public GestureOverlayBindingImpl(View root) {
        super(null, root);
        // Tags the root so the data binding library can find this binding from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setSpeedClickListener(View.OnClickListener listener) {
        mSpeedClickListener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public final void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: right after construction flags is 3, so both listeners are applied, even when
        // they are null. After only setSpeedClickListener, flags is 1 and only layoutSpeed
        // changes.
        if ((flags & 2L) != 0) {
            getRoot().setOnClickListener(mGestureListener);
        }
        if ((flags & 1L) != 0 && layoutSpeed != null) {
            layoutSpeed.setOnClickListener(mSpeedClickListener);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
