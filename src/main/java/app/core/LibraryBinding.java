/*
 * Keeps the tile's click listener in a field and passes it straight to the root view when it is
 * set. Every other binding hook does nothing: there are no variables, no observed fields and never
 * any pending bindings.
 */
package app.core;

import android.view.View;
import android.view.View.OnClickListener;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a library entry tile; the click listener is set on the whole tile.
 */
public class LibraryBinding extends ViewDataBinding {
    public OnClickListener clickListener;

    public LibraryBinding(Object component, View root) {
        super(component, root, 0);
    }

    public OnClickListener getClickListener() {
        return this.clickListener;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The value goes directly to the root, so each call replaces the previous listener, null
        // included.
        getRoot().setOnClickListener(clickListener);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable ids are known here, so every id is reported as unhandled.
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
