/*
 * Holds the views of the hidden media screen, handed in by the binding subclass, for callers to
 * reach by field.
 */
package app.core;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tordevio.larkplayer.module.base.widget.LPSwitch;
import com.tordevio.larkplayer.module.base.widget.LPTextView;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

/** Binding of fragment_hidden_medias: the hidden media list with its on/off switch. */
public abstract class ScanSettingsBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    /**
     * The empty view stays a stub until it is inflated; until then the proxy has no root view.
     */
    public final ViewStubProxy emptyView;
    public final ReporterRecyclerView list;
    public final LPTextView subtitle;
    public final LPSwitch switchFilter;
    public final Toolbar toolbar;

    public ScanSettingsBindingBase(Object bindingComponent, View root, ConstraintLayout container, ViewStubProxy emptyView,
            ReporterRecyclerView list, LPTextView subtitle, LPSwitch switchFilter, Toolbar toolbar) {
        // Passes 0 local fields, so this binding observes no observable values of its own.
        super(bindingComponent, root, 0);
        this.container = container;
        this.emptyView = emptyView;
        this.list = list;
        this.subtitle = subtitle;
        this.switchFilter = switchFilter;
        this.toolbar = toolbar;
    }
}
