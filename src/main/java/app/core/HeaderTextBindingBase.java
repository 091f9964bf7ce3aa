/*
 * Gives subclasses typed access to one header text view; the 0 passed to the base constructor is
 * the binding's count of observed local fields.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding of a single header text.
 */
public abstract class HeaderTextBindingBase extends ViewDataBinding {
    public final LPTextView headerText;

    public HeaderTextBindingBase(Object bindingComponent, View root, LPTextView headerText) {
        super(bindingComponent, root, 0);
        this.headerText = headerText;
    }
}
