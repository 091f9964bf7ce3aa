/*
 * A data binding for a layout whose root ConstraintLayout gets the holder's clickListener. A
 * dirty-flag word records pending work, and invalidateAll sets it and requests a rebind.
 * executeBindings takes and clears the flags under the object lock, then reapplies the listener
 * when a relevant bit is set. No binding variables or observable fields are handled.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

public final class OnClickBinding extends LpButtonBindingHolder {
    /**
     * Bitmask of pending binding work. It is read and written only under synchronized(this).
     */
    public long dirtyFlags;
    public final ConstraintLayout root;

    public OnClickBinding(View view) {
		super(view, 0, null);
        this.dirtyFlags = -1L;
        // Maps one view slot out of the inflated view; slot 0 is the root.
        Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 1, null, null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
		// Registers this binding on the view under the data binding tag.
		view.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return false;
	}

	@Override
	public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed together, so changes made during the rebind are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener ownClickListener = (View.OnClickListener) this.clickListener;
        // After invalidateAll the flags are 2, and 2 & 3 is not zero, so the listener is set.
        if ((dirtyFlags & 3) != 0) {
            this.root.setOnClickListener(ownClickListener);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
		this.requestRebind();
    }

	@Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
		return false;
    }
}
