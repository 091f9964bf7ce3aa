/*
 * Data-binding class for a row made of a constraint-layout root and a checkbox, both passed in
 * through the constructor.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public static final int NONE;
    public final LPConstraintLayout rootLayout;
    public final LPCheckBox checkBox;

    static {
        NONE = 0;
    }

    public CheckableItemBinding(Object bindingComponent, View root, LPConstraintLayout rootLayout, LPCheckBox checkBox) {
        // The third argument is the number of observable local fields; zero means the binding
        // observes none.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
    }
}
