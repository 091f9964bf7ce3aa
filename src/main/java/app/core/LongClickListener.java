package app.core;

import android.view.View;

/**
 * Hands a long click on a MediaViewHolder's views to its onViewLongClick callback, as
 * ClickDispatcher2 does for clicks.
 */
public final class LongClickListener implements View.OnLongClickListener {
    public final MediaViewHolder holder;

    public LongClickListener(MediaViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        TripleCallback viewLongClick = this.holder.onViewLongClick;
        if (viewLongClick == null) {
            return false;
        }
        viewLongClick.invoke(view, view.equals(this.holder.itemView), this.holder);
        return true;
    }
}
