/*
 * Abstract data-binding class for a selectable list row that holds the row's container layout and
 * its checkbox. The constructor passes zero local field bindings to ViewDataBinding.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout;

public abstract class SelectableItemBinding2 extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_FLAG = 0;
    public final LPCheckBox checkBox;
    public final LPConstraintLayout container;

    public SelectableItemBinding2(Object o, View v, LPConstraintLayout container,
                                  LPCheckBox checkBox) {
        super(o, v, 0);
        this.container = container;
        this.checkBox = checkBox;
    }
}
