package androidx.recyclerview.widget;

/**
 * What a RecyclerView does with each holder once its layout pass is compared: a holder that
 * disappeared leaves the scrap and animates out, one that appeared animates in.
 */
public final class ViewInfoProcessCallback {
    public final RecyclerView recyclerView;

    public ViewInfoProcessCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public final void processDisappeared(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo info,
            RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        this.recyclerView.mRecycler.unscrapView(viewHolder);
        this.recyclerView.animateDisappearance(viewHolder, info, postInfo);
    }

    public final void processAppeared(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        this.recyclerView.animateAppearance(viewHolder, preInfo, info);
    }
}
