/*
 * A base data binding whose root layout is kept in a field for subclasses and callers.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

/**
 * Binding whose root is an LPConstraintLayout, kept as contentLayout.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
    public final LPConstraintLayout contentLayout;

    public ConstraintLayoutBinding(Object component, View root, LPConstraintLayout contentLayout) {
        // 0 is the local field count passed to ViewDataBinding, so the base class tracks no
        // observable fields for this binding.
        super(component, root, 0);
        this.contentLayout = contentLayout;
    }
}
