/*
 * Shows a list of ItemData rows in a RecyclerView with a diffing base adapter. Each item's creator
 * index is used as its view type, and that same number is passed to MediaFactory to build the
 * holder. Binding and each lifecycle callback are forwarded to ListItemViewHolder. Binding passes
 * the position together with the whole current list.
 */
package app.core;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MediaListAdapter extends FilterAdapter {
    public final Context context;

    public MediaListAdapter(Context context) {
        // With no diff callback given, the adapter uses MixListDiffCallback built with 6.
        this(context, new MixListDiffCallback(6));
    }

    public MediaListAdapter(Context context, androidx.recyclerview.widget.DiffUtil.ItemCallback coroutineCompletion) {
        super(coroutineCompletion);
        // super already received the diff callback before these checks run. A null context or a
        // null diff throws before the context field is set.
        if (context == null) {
            RuntimeChecks.throwParameterIsNull("context");
            throw null;
        } else if (coroutineCompletion != null) {
            this.context = context;
        } else {
            RuntimeChecks.throwParameterIsNull("diff");
            throw null;
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // The view type is the item's creator index, so onCreateViewHolder receives that index as
        // its i.
        return ((ItemData) getCurrentList().get(i)).creator.index;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar, int i) {
        ListItemViewHolder holder = (ListItemViewHolder) rVar;
        if (holder != null) {
            List currentList = getCurrentList();
            RuntimeChecks.checkExpressionNotNull(currentList, "getCurrentList(...)");
            holder.bind(i, currentList);
        } else {
            RuntimeChecks.throwParameterIsNull("holder");
            throw null;
        }
    }

    /**
     * Payloads are required to be non-null but are otherwise ignored. A partial rebind does the
     * same full bind as the two-argument overload.
     */
    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar, int i, List list) {
        ListItemViewHolder holder = (ListItemViewHolder) rVar;
        if (holder == null) {
            RuntimeChecks.throwParameterIsNull("holder");
            throw null;
        } else if (list != null) {
            List currentList = getCurrentList();
            RuntimeChecks.checkExpressionNotNull(currentList, "getCurrentList(...)");
            holder.bind(i, currentList);
        } else {
            RuntimeChecks.throwParameterIsNull("payloads");
            throw null;
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup != null) {
            ArrayList arrayList = RegisteredViewFactory.registry;
            return MediaFactory.createViewHolder(this.context, viewGroup, i);
        }
        RuntimeChecks.throwParameterIsNull("parent");
        throw null;
    }

    /**
     * Attach, detach and recycle are each passed to the holder as onAttach, onDetach and onReset.
     * A null holder throws.
     */
    @Override
    public final void onViewAttachedToWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar) {
        ListItemViewHolder holder = (ListItemViewHolder) rVar;
        if (holder != null) {
            holder.onAttach();
        } else {
            RuntimeChecks.throwParameterIsNull("holder");
            throw null;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar) {
        ListItemViewHolder holder = (ListItemViewHolder) rVar;
        if (holder != null) {
            holder.onDetach();
        } else {
            RuntimeChecks.throwParameterIsNull("holder");
            throw null;
        }
    }

    @Override
    public final void onViewRecycled(androidx.recyclerview.widget.RecyclerView.ViewHolder rVar) {
        ListItemViewHolder holder = (ListItemViewHolder) rVar;
        if (holder != null) {
            holder.onReset();
        } else {
            RuntimeChecks.throwParameterIsNull("holder");
            throw null;
        }
    }
}
