package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout whose root is its only view.
 */
public abstract class BindingBase extends androidx.databinding.ViewDataBinding {
    public BindingBase(View root, int localFieldCount, Object component) {
        super(component, root, localFieldCount);
    }
}
