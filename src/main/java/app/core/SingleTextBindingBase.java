package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding of a layout that is a single text view, whose variable is its text.
 */
public abstract class SingleTextBindingBase extends ViewDataBinding {
    public final LPTextView textView;
    protected String text;

    public SingleTextBindingBase(Object component, View root, LPTextView textView) {
        super(component, root, 0);
        this.textView = textView;
    }

    public String getText() {
        return text;
    }

    public abstract void setText(String text);
}
