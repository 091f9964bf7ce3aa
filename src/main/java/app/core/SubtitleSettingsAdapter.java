/*
 * RecyclerView adapter that works in one of two modes fixed by its constructor. Mode 0 holds an
 * ArrayList of track items for a PlayerControlView and shows them under a header row, binding
 * checks and click handlers from the player's track selection. Mode 1 keeps its items in a
 * ListDiffer fed by submitList, with a Delegate registered as the differ's listener. items and
 * host change type with the mode, so each method works only in the mode whose casts it uses.
 */
package app.core;

import androidx.media3.common.TrackGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class SubtitleSettingsAdapter extends RecyclerView.Adapter {
    // 0: track list of the player control view, 1: list backed by a ListDiffer
    public final int adapterType;

    /**
     * ArrayList in mode 0, ListDiffer in mode 1.
     */
    public Object items;
    /**
     * PlayerControlView in mode 0, Delegate in mode 1.
     */
    public final Object host;

    public SubtitleSettingsAdapter(androidx.recyclerview.widget.DiffUtil.ItemCallback coroutineCompletion) {
        super();
        this.adapterType = 1;
        this.host = new Delegate(this);
        this.items = new ListDiffer(new TypedDelegate2(9, this), new TaskExecutorFactory(coroutineCompletion).newJob());
        ListDiffer listDiffer = (ListDiffer) this.items;
        Delegate delegate = (Delegate) this.host;
        // Registers the Delegate built around this adapter as a listener of the differ.
        listDiffer.listeners.add(delegate);
    }

    public final List getCurrentList() {
        return ((ListDiffer) this.items).readOnlyList;
    }

    public abstract void bindHeaderItem(TrackViewHolder3 holder);

    // Position 0 is the header; the other positions show the track items.
    public void bindItem(TrackViewHolder3 holder, int position) {
        androidx.media3.common.Player player = androidx.media3.ui.PlayerControlViewAccess.getPlayer((PlayerControlView) this.host);
        // Without a player nothing is bound, leaving the row as it was.
        if (player == null) {
        } else {
            if (position == 0) {
                bindHeaderItem(holder);
            } else {
                // Row 1 shows item 0, because row 0 is the header.
                TrackItem item = (TrackItem) ((List) this.items).get(position - 1);
                TrackGroup group = item.group.getMediaTrackGroup();
                // Checked only when the group has an override and the item's track is selected.
                boolean isChecked = player.getTrackSelectionParameters().overrides.get(group) != null && item.isSelected();
                holder.titleView.setText(item.label);
                holder.checkView.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(new ClickHandler3(this, player, group, item, 0));
            }
        }
    }

    public void onCurrentListChanged(List previousList, List currentList) {
    }

    @Override
    public final int getItemCount() {
        switch (this.adapterType) {
            case 0:
                // An empty list shows no header either; 3 items give 4 rows.
                return ((List) this.items).isEmpty() ? 0 : ((List) this.items).size() + 1;
            default:
                return ((ListDiffer) this.items).readOnlyList.size();
        }
    }

    public abstract void onOptionSelected(String selectedOption);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(((PlayerControlView) this.host).getContext()).inflate(R.layout.exo_styled_sub_settings_list_item, parent, false);
        return new TrackViewHolder3(inflate);
    }

    public SubtitleSettingsAdapter(PlayerControlView controlView) {
        super();
        this.adapterType = 0;
        this.host = controlView;
        this.items = new ArrayList();
    }

    public void submitList(List newList) {
        ListDiffer listDiffer = (ListDiffer) this.items;
        // The generation rises on every call, even when the same list is passed again, and is
        // handed to the DiffTask with the two lists.
        int generation = listDiffer.maxGeneration + 1;
        listDiffer.maxGeneration = generation;
        List oldList = listDiffer.list;
        if (newList == oldList) {
            return;
        }
        List oldReadOnlyList = listDiffer.readOnlyList;
        ItemRangeObserver itemRangeObserver = listDiffer.updateCallback;
        if (newList == null) {
            // oldList is non-null here, since a null oldList with a null newList already returned
            // at the identity check.
            int size = oldList.size();
            listDiffer.list = null;
            listDiffer.readOnlyList = Collections.emptyList();
            itemRangeObserver.onItemRangeMoved(0, size);
            listDiffer.onListChanged(oldReadOnlyList, null);
            return;
        }
        if (oldList == null) {
            listDiffer.list = newList;
            // readOnlyList is a view over newList, so later changes to newList show through it.
            listDiffer.readOnlyList = Collections.unmodifiableList(newList);
            itemRangeObserver.onItemRangeRemoved(0, newList.size());
            listDiffer.onListChanged(oldReadOnlyList, null);
            return;
        }
        // Both lists are non-null: the diff runs on the background executor.
        ((Executor) listDiffer.config.backgroundExecutor).execute(new DiffTask(listDiffer, oldList, newList, generation));
    }
}
