package app.core;

import androidx.recyclerview.widget.GridLayoutManager;

/** Gives the share grid's footer row the full width and each share target one span. */
public final class ShareSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final ShareGridAdapter adapter;
    public final GridLayoutManager layoutManager;
    public final int kind;

    public ShareSpanSizeLookup(ShareGridAdapter adapter, GridLayoutManager layoutManager, int kind) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public final int getSpanSize(int position) {
        if (this.adapter.getItemViewType(position) == this.adapter.viewTypeFooter) {
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
