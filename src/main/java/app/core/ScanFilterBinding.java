/*
 * Holds the views of the scan filter screen. A subclass constructor passes each view in, and this
 * class only keeps them, with no lookups or bindings of its own.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tordevio.larkplayer.module.base.widget.LPFilterProgressView;
import com.tordevio.larkplayer.module.base.widget.LPSwitch;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

/** Binding of fragment_filter_detail: the scan filter screen. */
public abstract class ScanFilterBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    /**
     * The empty view sits behind a stub proxy, so it may not be inflated yet when the binding is
     * made.
     */
    public final ViewStubProxy emptyView;
    public final LPFilterProgressView filterProgress;
    public final ReporterRecyclerView list;
    public final LPTextView subtitle;
    public final LPSwitch switchFilter;
    public final Toolbar toolbar;

    public ScanFilterBinding(Object bindingComponent, View root, ConstraintLayout container, ViewStubProxy emptyView,
            LPFilterProgressView filterProgress, ReporterRecyclerView list, LPTextView subtitle, LPSwitch switchFilter,
            Toolbar toolbar) {
        // Zero observed fields, so this binding registers nothing to listen to.
        super(bindingComponent, root, 0);
        this.container = container;
        this.emptyView = emptyView;
        this.filterProgress = filterProgress;
        this.list = list;
        this.subtitle = subtitle;
        this.switchFilter = switchFilter;
        this.toolbar = toolbar;
    }
}
