package app.core;

public final class LoadMoreAdapterHelper {
    public final ServiceProvider2 loadMoreModule;
    public final boolean enableLoadMore;
    public final MediaAdapter adapter;
    public LoadState loadState;
    public boolean fullPageCheckDisabled = true;
    public boolean pageFull;

    public final LoadState getLoadState() {
        return this.loadState;
    }

    public final ServiceProvider2 getLoadMoreModule() {
        return this.loadMoreModule;
    }

    public final void bindItemClick(final MediaViewHolder holder) {
        holder.itemView.setOnClickListener(new ClickDispatcher4(18, this));
    }

    public LoadMoreAdapterHelper(MediaAdapter baseQuickAdapter) {
        if (baseQuickAdapter == null) {
            Intrinsics.throwParameterIsNullNPE("baseQuickAdapter");
            throw null;
        }
        this.loadState = LoadState.Complete;
        this.loadMoreModule = new ServiceProvider2(1);
        this.enableLoadMore = true;
        this.adapter = baseQuickAdapter;
    }
}
