package app.core;

import androidx.databinding.ViewStubProxy;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.v4.gui.viewmodels.HiddenListViewModel;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class HiddenListBinding extends ViewDataBinding {
    public static final int DEFAULT_VARIANT;
    public final LPButton actionButton;
    public final ViewStubProxy contentView;
    public HiddenListViewModel viewModel;
    public final ReporterRecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public HiddenListBinding(Object bindingComponent, View view, LPButton actionButton, ViewStubProxy contentView, ReporterRecyclerView recyclerView, MaterialToolbar toolbar) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    static {
        DEFAULT_VARIANT = 0;
    }
}
