/*
 * Data-binding base for a rounded container that holds a positive and a negative button; the
 * subclass passes in the inflated views, and the three final fields expose them.
 */
package app.core;

import android.view.View;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.shape.RoundLinearLayout;

public abstract class ButtonBarBinding extends androidx.databinding.ViewDataBinding {
    public final RoundLinearLayout container;
    public final LPButton positiveButton;
    public final LPButton negativeButton;

    public ButtonBarBinding(Object _bindingComponent, View _root, RoundLinearLayout container, LPButton positive, LPButton negative) {
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.positiveButton = positive;
        this.negativeButton = negative;
    }
}
