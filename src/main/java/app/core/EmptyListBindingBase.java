/*
 * Data binding base for a layout that holds a list and an empty-state layout shown in its place,
 * exposing both as fields for subclasses to bind.
 */
package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPLinearLayout;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;

/**
 * Binding of a list with an empty-state layout shown in its place.
 */
public abstract class EmptyListBindingBase extends ViewDataBinding {
    public final ReporterRecyclerView recyclerView;
    public final LPLinearLayout emptyLayout;

    public EmptyListBindingBase(Object bindingComponent, View root, ReporterRecyclerView recyclerView, LPLinearLayout emptyLayout) {
        // A local field count of zero means this binding observes no observable fields of its own.
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
    }
}
