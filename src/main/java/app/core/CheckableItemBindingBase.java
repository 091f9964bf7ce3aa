/*
 * Base of the bindings of a checkable row: a subclass finds the check box, the row layout and the
 * title and subtitle views and passes them in, and callers reach them through these fields.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding of a checkable row: the check box, the row layout, a title and a subtitle.
 */
public abstract class CheckableItemBindingBase extends ViewDataBinding {
    public final LPCheckBox checkBox;
    public final LPLinearLayout itemLayout;
    public final LPTextView subtitleText;
    public final LPTextView titleText;

    public CheckableItemBindingBase(Object bindingComponent, View root, LPCheckBox checkBox, LPLinearLayout itemLayout, LPTextView subtitleText, LPTextView titleText) {
        // The zero tells ViewDataBinding that this binding observes no fields.
        super(bindingComponent, root, 0);
        this.checkBox = checkBox;
        this.itemLayout = itemLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
