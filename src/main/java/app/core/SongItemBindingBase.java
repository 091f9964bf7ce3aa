package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;
import com.tordevio.larkplayer.module.base.widget.LPImageView;

/** Binding of a song item: its selection check box and its icon. */
public abstract class SongItemBindingBase extends ViewDataBinding {
    public final LPCheckBox checkbox;
    public final LPImageView iconView;

    public SongItemBindingBase(Object component, View root, LPCheckBox checkbox, LPImageView iconView) {
        super(component, root, 0);
        this.checkbox = checkbox;
        this.iconView = iconView;
    }
}
