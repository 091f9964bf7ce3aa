/*
 * Data binding for a layout whose only bound view is one AppCompatTextView. It has no variables
 * and no observed fields, so its only state is dirtyFlags: invalidateAll sets it to 1 and
 * executeBindings clears it to 0.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

public final class AppCompatTextBinding extends ItemBinding {
    /**
     * Starts at -1, so hasPendingBindings reports true even before the first invalidateAll.
     */
    public long dirtyFlags = -1;

    public AppCompatTextBinding(Object component, View root) {
        this(root);
    }

    public AppCompatTextBinding(View view) {
        // Asks mapBindings for one binding slot; slot 0 is the text view handed to the superclass.
        super(null, view, (AppCompatTextView) ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, view, 1, null, null)[0]);
        textView.setTag(null);
        // Stores this binding in the root view's dataBinding tag so the view can be mapped back to
        // it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable is ever accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            if (j != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
