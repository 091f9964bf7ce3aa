package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPImageView;
import com.tordevio.larkplayer.module.base.widget.LPTextView;

/**
 * Binding of a media card: its icon and title, and the row's click listener variable.
 */
public abstract class DataBindingBase extends ViewDataBinding {
    public final LPImageView iconView;
    public final LPTextView titleView;
    public View.OnClickListener clickListener;

    public DataBindingBase(Object component, View root, LPImageView iconView, LPTextView titleView) {
        super(component, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
