/*
 * Abstract data-binding base exposing a button and a click listener as public fields; its
 * constructor forwards all three arguments to ViewDataBinding.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;

public abstract class LpButtonBindingHolder extends ViewDataBinding {
    public LPButton button;
    public View.OnClickListener clickListener;

    public LpButtonBindingHolder(View root, int localFieldCount, Object bindingComponent) {
        // ViewDataBinding takes the binding component first
        super(bindingComponent, root, localFieldCount);
    }
}
