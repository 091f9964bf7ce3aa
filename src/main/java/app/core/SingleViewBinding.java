/*
 * Data binding for a layout with a single root view and no variables or observed fields. A binding
 * pass does nothing but clear the dirty flags, so hasPendingBindings is true only between
 * invalidateAll and the next executeBindings.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.R;

public final class SingleViewBinding extends BindingBase {
    public long mDirtyFlags;

    public SingleViewBinding(Object component, View root) {
        this(root);
    }

    public SingleViewBinding(View view) {
        // One slot and no id map, so only the root is bound.
        this(view, androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 1, null, null));
    }

    private SingleViewBinding(View view, Object[] objArr) {
        super(view,0, null);
        // The -1 is overwritten right away by invalidateAll, which also requests the first rebind.
        this.mDirtyFlags = -1;
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }
}
