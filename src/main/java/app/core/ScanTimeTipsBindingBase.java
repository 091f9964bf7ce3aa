package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPTextView;

/** Binding of the scan time tips: the value text, bound from the scan filter model. */
public abstract class ScanTimeTipsBindingBase extends ViewDataBinding {
    public final LPTextView valueText;
    public ScanFilterViewModel viewModel;

    public ScanTimeTipsBindingBase(Object component, View root, LPTextView valueText) {
        super(component, root, 1);
        this.valueText = valueText;
    }
}
