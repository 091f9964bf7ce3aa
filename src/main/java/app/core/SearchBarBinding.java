package app.core;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tordevio.larkplayer.module.base.widget.SearchLayout;

/**
 * Binding of viewholder_search_bar: the search layout at the top of a list.
 */
public abstract class SearchBarBinding extends ViewDataBinding {
    public final SearchLayout searchView;

    public SearchBarBinding(Object component, View root, SearchLayout searchView) {
        super(component, root, 0);
        this.searchView = searchView;
    }
}
