package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the bottom sheet: title, content and icon. The adapter that creates it looks the views
 * up once and sets them here.
 */
public final class BottomItemViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;
    public TextView content;
    public ImageView icon;

    public BottomItemViewHolder(View itemView) {
        super(itemView);
    }

    public final TextView getTextView() {
        return this.textView;
    }

    public final TextView getContent() {
        return this.content;
    }

    public final ImageView getIcon() {
        return this.icon;
    }
}
