/*
 * Abstract data-binding base for a layout whose one bound widget is an LPCheckBox; it tells
 * ViewDataBinding there are zero local observable fields and keeps a mutable checked flag
 * alongside.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPCheckBox;

public abstract class CheckBoxDataBinding extends ViewDataBinding {
    public static final int CLASS_INIT;
    public boolean checked;
    public final LPCheckBox checkBox;

    static {
        CLASS_INIT = 0;
    }

    public CheckBoxDataBinding(Object obj, View view, LPCheckBox checkBox) {
        super(obj, view, 0);
        this.checkBox = checkBox;
    }
}
