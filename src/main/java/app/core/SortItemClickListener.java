/*
 * Forwards a click on a sort item to its view holder. Whatever the action value, the click ends in
 * the holder's onSortClick, so action does not change the outcome.
 */
package app.core;

import android.view.View;

import com.tordevio.v4.gui.fragment.bottomsheet.SortItemViewHolder;

public final class SortItemClickListener implements View.OnClickListener {
    public final int action;
    public final SortItemViewHolder holder;

    public SortItemClickListener(SortItemViewHolder sortItemViewHolder, int action) {
        this.action = action;
        this.holder = sortItemViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (this.action != 0) {
            this.holder.onSortClick();
            return;
        } else {
            this.holder.onSortClick();
            return;
        }
    }
}
