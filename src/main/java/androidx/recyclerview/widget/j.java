package androidx.recyclerview.widget;

/**
 * What a RecyclerView does with each holder once its layout pass is compared: a holder that
 * disappeared leaves the scrap and animates out (m), one that appeared animates in (l).
 */
public final class j {
    public final RecyclerView a;

    public j(RecyclerView recyclerView) {
        this.a = recyclerView;
    }

    public final void m(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo info,
            RecyclerView.ItemAnimator.ItemHolderInfo postInfo) {
        this.a.mRecycler.unscrapView(viewHolder);
        this.a.animateDisappearance(viewHolder, info, postInfo);
    }

    public final void l(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo,
            RecyclerView.ItemAnimator.ItemHolderInfo info) {
        this.a.animateAppearance(viewHolder, preInfo, info);
    }
}
