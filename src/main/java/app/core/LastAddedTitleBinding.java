/*
 * Data-binding base for the title row of the last added list: it holds the item and leaves every
 * binding hook inert, so a subclass supplies the view updates.
 */
package app.core;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.core.LastAddedItem;

/**
 * Binding for the title row of the last added list.
 */
public class LastAddedTitleBinding extends ViewDataBinding {
    public LastAddedItem item;

    public LastAddedTitleBinding(Object component, View root) {
        // The last argument is the count of observed local fields; there are none, which is why
        // onFieldChange returns false.
        super(component, root, 0);
    }

    public LastAddedItem getItem() {
        return this.item;
    }

    public void setItem(LastAddedItem item) {
        this.item = item;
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
