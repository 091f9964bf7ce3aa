/*
 * Data-binding base holding the AppCompatTextView of a bound layout; it passes zero as the count
 * of observed local fields to ViewDataBinding, and STABLE_FLAGS is always 0.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
    public static final int STABLE_FLAGS;
    public final AppCompatTextView textView;

    static {
        STABLE_FLAGS = 0;
    }

    public ItemBinding(Object bindingComponent, View view, AppCompatTextView textView) {
        super(bindingComponent, view, 0);
        this.textView = textView;
    }
}
