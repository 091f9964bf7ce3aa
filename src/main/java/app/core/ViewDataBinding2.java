package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPToolbar;

/**
 * The binding of the scan settings page: its app bar and toolbar.
 */
public abstract class ViewDataBinding2 extends ViewDataBinding {
    public final ConstraintLayout appBar;
    public final LPToolbar toolbar;

    public ViewDataBinding2(Object bindingComponent, View root, ConstraintLayout appBar, LPToolbar toolbar) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.toolbar = toolbar;
    }
}
