package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A divider row of the bottom sheet; nothing is bound to it. */
public final class DividerViewHolder extends RecyclerView.ViewHolder {
    public DividerViewHolder(View itemView) {
        super(itemView);
    }
}
