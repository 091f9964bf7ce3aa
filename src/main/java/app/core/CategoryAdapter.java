/*
 * Shows each feedback category as a chip inflated from item_feedback_child, with its description
 * as text.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordevio.larkplayer.module.feedback.model.CategoryItem;

import java.util.List;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * The feedback categories as chips. The chip at selectedPosition is shown selected; -1 means none.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<ChipViewHolder> {
    public final List<CategoryItem> items;
    /**
     * Starts at -1, so no chip is selected before a tap.
     */
    public int selectedPosition = -1;
    public CategorySelectListener listener;

    public CategoryAdapter(List<CategoryItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_child, parent, false);
        // The holder keeps this adapter, so it can reach the adapter's state such as
        // selectedPosition and listener.
        return new ChipViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        holder.chip.setText(item.getDescription());
        // Selection is set again on every bind, so a recycled chip does not keep a stale selected
        // look; only the chip at selectedPosition is selected.
        holder.chip.setSelected(position == selectedPosition);
    }
}
