package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleSongViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Multi-select list of songs. Its rows are built from the static selectedItems, which the song list
 * fills through sizeSpec before it opens the multiple-operation screen, and onCleared empties.
 */
public final class SongsMultipleOperation extends SelectableListFragment {
    public static final ArrayList selectedItems = new ArrayList();
    public static final Selection sizeSpec = new Selection();

    /** Holder of the songs handed from a song list to this screen. */
    public static final class Selection {
        public void setItems(List items) {
            selectedItems.clear();
            selectedItems.addAll(items);
        }
    }

    private ArrayList<MediaWrapper> medias(boolean selectedOnly) {
        ArrayList<MediaWrapper> result = new ArrayList<>();
        for (Object next : items) {
            ItemData itemData = (ItemData) next;
            if (selectedOnly) {
                SelectionExtra extra = itemData.extra instanceof SelectionExtra ? (SelectionExtra) itemData.extra : null;
                if (extra == null || !extra.selected) continue;
            }
            if (itemData.data instanceof MediaWrapper) result.add((MediaWrapper) itemData.data);
        }
        return result;
    }

    @Override
    public final int getColumnCount() {
        return medias(false).size();
    }

    @Override
    public final int getItemCount() {
        return medias(true).size();
    }

    @Override
    public final String getPositionSource() {
        return "songs_multiple_operation";
    }

    @Override
    public final void onCleared() {
        selectedItems.clear();
    }

    /** Only the row at the Integer under "index" starts selected. */
    @Override
    public final ArrayList buildItems(Map map) {
        ArrayList rows = new ArrayList(selectedItems.size());
        Object index = map.get("index");
        for (int i = 0; i < selectedItems.size(); i++) {
            boolean selected = index instanceof Integer && i == (Integer) index;
            SelectionExtra extra = new SelectionExtra("songs_multiple_operation", selected, this, "");
            rows.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(MultipleSongViewHolder.class),
                    selectedItems.get(i), "songs_multiple_operation", extra));
        }
        return rows;
    }

    public final ArrayList<MediaWrapper> getSelectedMedias() {
        return medias(true);
    }
}
