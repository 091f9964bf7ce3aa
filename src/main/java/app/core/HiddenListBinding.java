/*
 * Data binding for the fragment_hidden_list layout. It exposes the layout's action button, view
 * stub, recycler view and toolbar, plus a settable HiddenListViewModel. The static inflate methods
 * create the concrete HiddenListBinding2 from the inflated root view.
 */
package app.core;

import androidx.databinding.ViewStubProxy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.LPButton;
import com.tordevio.larkplayer.module.base.widget.ReporterRecyclerView;
import com.tordevio.v4.gui.viewmodels.HiddenListViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public abstract class HiddenListBinding extends ViewDataBinding {
    public static final int DEFAULT_VARIANT;
    public final LPButton actionButton;
    public final ViewStubProxy contentView;
    public HiddenListViewModel viewModel;
    public final ReporterRecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public HiddenListBinding(Object bindingComponent, View view, LPButton actionButton, ViewStubProxy contentView, ReporterRecyclerView recyclerView, MaterialToolbar toolbar) {
        // ViewDataBinding's third argument is the local field count; 0 means the binding observes
        // no fields.
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.contentView = contentView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static HiddenListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new HiddenListBinding2(inflater.inflate(R.layout.fragment_hidden_list, parent, attachToParent));
    }

    public static HiddenListBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns a detached root, inflated without layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    static {
        DEFAULT_VARIANT = 0;
    }
}
