package app.core;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter whose rows are diffed by the given callback when a new list is submitted. */
public abstract class FilterAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    public FilterAdapter(DiffUtil.ItemCallback diff) {
        super((DiffUtil.ItemCallback<Object>) diff);
    }
}
