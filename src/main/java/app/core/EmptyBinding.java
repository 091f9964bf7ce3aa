package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that shows a fixed empty state and binds no variables.
 */
public abstract class EmptyBinding extends androidx.databinding.ViewDataBinding {
    public EmptyBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }
}
