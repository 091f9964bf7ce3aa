/*
 * Keeps only the root of the option panel's empty entry; it has no views, variables or observed
 * fields, so every binding hook does nothing and nothing is ever pending.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the empty entry of the option panel; the layout is static.
 */
public class OptionEmptyBinding extends ViewDataBinding {

    public OptionEmptyBinding(Object component, View root) {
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
