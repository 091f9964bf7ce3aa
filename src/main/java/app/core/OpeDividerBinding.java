/*
 * Binds a divider row that has no child views or variables: only the root is kept, and every
 * binding hook is a no-op that reports nothing pending.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a divider row; the root is its only view.
 */
public class OpeDividerBinding extends ViewDataBinding {

    public OpeDividerBinding(Object component, View root) {
        // Zero local observable fields, as the layout binds no data.
        super(component, root, 0);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
