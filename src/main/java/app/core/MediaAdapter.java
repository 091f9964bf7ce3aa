/*
 * Base RecyclerView adapter for a list of items: subclasses create and bind item rows while this
 * class handles attachment, click wiring and reserved view types. View types 70000 to 70003 belong
 * to placeholder and loading rows and never reach bindItem; any other type is created by
 * createItemHolder and gets click and long-click listeners. The attached RecyclerView is kept so
 * blank placeholder views can take its context.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class MediaAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    public final ArrayList items = new ArrayList();
    /**
     * Built on first getValue; getLoadMoreHelper casts the held value to LoadMoreAdapterHelper.
     */
    public final LazyHolder loadMoreState = JsonStore.lazy(new MultiTaskCallable(3, this));

    /**
     * A view can have only one parent, so it is detached first; otherwise adding it to the list
     * would throw IllegalStateException.
     */
    public static MediaViewHolder wrapInHolder(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }

        return new MediaViewHolder(view);
    }

    public abstract void bindItem(MediaViewHolder holder, int position);

    public abstract MediaViewHolder createItemHolder(ViewGroup parent, int viewType);

    public int getSpanSize(int position, int maxSpanSize) {
        return 1;
    }

    @Override 
    public final int getItemCount() {
        // The count is the item list size alone; the helper lookup only forces the lazy helper to
        // be created.
        int i5 = items.size();
        this.getLoadMoreHelper().getClass();
        return i5;
    }

    @Override 
    public int getItemViewType(int position) {
        // Positions inside the item list get type 1; anything else gets 79999.
        if (position >= 0 && position < items.size()) {
            return 1;
        } else {
            items.size();
            this.getLoadMoreHelper().getClass();
            return 79999;
        }
    }

    public final View createPlaceholderView() {
        RecyclerView recyclerView = this.recyclerView;
        // Without an attached RecyclerView the view is given a null context.
        return new View(recyclerView != null ? recyclerView.getContext() : null);
    }

    public final LoadMoreAdapterHelper getLoadMoreHelper() {
        return (LoadMoreAdapterHelper) this.loadMoreState.getValue();
    }

    public void onItemLongClick(View view, int position, boolean longClick) {
        if (view == null) {
            Intrinsics.throwParameterIsNull("view");
            throw null;
        }
    }

    public void onItemClick(View view, int position) {
        if (view == null) {
            Intrinsics.throwParameterIsNull("view");
            throw null;
        }
    }

    @Override 
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            Intrinsics.throwParameterIsNull("recyclerView");
            throw null;
        } else {
            super.onAttachedToRecyclerView(recyclerView);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Grid layouts get a span lookup bound to this adapter so getSpanSize can shape rows;
            // the RecyclerView is stored afterwards for createPlaceholderView.
            if (layoutManager instanceof GridLayoutManager) {
                ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager));
            }

            this.recyclerView = recyclerView;
        }
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaViewHolder holder = (MediaViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.throwParameterIsNull("holder");
            throw null;
        } else {
            this.getLoadMoreHelper().getClass();
            int i = this.getItemViewType(position);
            // Reserved types return without binding; for the loading type 70001 the load state
            // must be non-null, or a parameter-null error is thrown.
            if (70000 <= i && i < 70004) {
                if (this.getItemViewType(position) == 70001) {
                    ServiceProvider2 loadMoreModule = this.getLoadMoreHelper().getLoadMoreModule();
                    LoadState loadState = this.getLoadMoreHelper().getLoadState();
                    loadMoreModule.getClass();
                    if (loadState == null) {
                        Intrinsics.throwParameterIsNull("loadMoreStatus");
                        throw null;
                    }

                    loadState.ordinal();
                }

                return;
            }

            this.bindItem(holder, position);
        }
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.throwParameterIsNull("parent");
            throw null;
        } else {
            switch (viewType) {
                case 70000:
                    // Types 70000, 70002 and 70003 all get an empty View wrapped in a holder.
                    return wrapInHolder(this.createPlaceholderView());
                case 70001:
                    this.getLoadMoreHelper().getLoadMoreModule().getClass();
                    // The loading row is inflated from the parent and handed to the helper to wire
                    // its click.
                    MediaViewHolder loadingHolder = wrapInHolder(ServiceProvider2.inflateLoadingView(parent));
                    this.getLoadMoreHelper().bindItemClick(loadingHolder);
                    return loadingHolder;
                case 70002:
                    return wrapInHolder(this.createPlaceholderView());
                case 70003:
                    return wrapInHolder(this.createPlaceholderView());
                default:
                    MediaViewHolder itemHolder = this.createItemHolder(parent, viewType);
                    // ItemClickAdapter mode 0 goes to the click listener and mode 1 to the
                    // long-click listener; onItemClick and onItemLongClick are overridable hooks
                    // whose defaults only reject a null view.
                    itemHolder.setOnViewClick(new ItemClickAdapter(this, 0));
                    itemHolder.setOnViewLongClick(new ItemClickAdapter(this, 1));
                    return itemHolder;
            }
        }
    }
}
