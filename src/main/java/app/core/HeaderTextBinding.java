/*
 * Data binding for a layout whose only bound view is one LPTextView header. It declares no
 * variables or observable fields, so a rebind only clears the dirty flag.
 */
package app.core;

import android.view.View;

import androidx.databinding.library.R;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

public final class HeaderTextBinding extends HeaderTextBindingBase  {

    public long dirtyFlags = -1L;

    public HeaderTextBinding(View rootView) {
        // mapBindings fills one slot, and slot 0 is taken as the header text view.
        super(null, rootView, (LPTextView) androidx.databinding.ViewDataBinding.mapBindings((androidx.databinding.DataBindingComponent) null, rootView, 1, null, null)[0]);
        this.headerText.setTag(null);
        // Tagging the root with this binding lets data binding lookups on the view return it.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
