package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding of an add button: a text view and the click handler that the layout binds to it.
 */
public abstract class AddButtonBindingBase extends ViewDataBinding {
    public final LPTextView textView;
    public ActionClickListener clickHandler;

    public AddButtonBindingBase(Object bindingComponent, View root, LPTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setClickHandler(ActionClickListener clickHandler);
}
