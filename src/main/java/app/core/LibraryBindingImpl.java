package app.core;

import android.view.View;

/**
 * The library tile's binding. The click listener is applied by setClickListener, so there is
 * nothing left to bind later.
 */
public final class LibraryBindingImpl extends LibraryBinding {
    public LibraryBindingImpl(Object component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
