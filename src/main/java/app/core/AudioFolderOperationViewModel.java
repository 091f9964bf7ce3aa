package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleAudioFolderViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Multi-select list of audio folders. Its rows are built from the static selectedItems, which the
 * folder list fills before it opens the multiple-operation screen and onCleared empties.
 */
public final class AudioFolderOperationViewModel extends SelectableListFragment {
    public static final ArrayList selectedItems = new ArrayList();
    public static final Selection instance = new Selection();

    /** Holder of the folders handed from the folder list to this screen. */
    public static final class Selection {
        public void setSelectedFolders(List folders) {
            selectedItems.clear();
            selectedItems.addAll(folders);
        }
    }

    private ArrayList<MediaFolderItem> folders(boolean selectedOnly) {
        ArrayList<MediaFolderItem> result = new ArrayList<>();
        for (Object next : items) {
            ItemData itemData = (ItemData) next;
            if (selectedOnly) {
                SelectionExtra extra = itemData.extra instanceof SelectionExtra ? (SelectionExtra) itemData.extra : null;
                if (extra == null || !extra.selected) continue;
            }
            if (itemData.data instanceof MediaFolderItem) result.add((MediaFolderItem) itemData.data);
        }
        return result;
    }

    @Override
    public final int getColumnCount() {
        return folders(false).size();
    }

    @Override
    public final int getItemCount() {
        return folders(true).size();
    }

    @Override
    public final String getPositionSource() {
        return "audio_folder_multiple_operation";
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
            SelectionExtra extra = new SelectionExtra("audio_folder_multiple_operation", selected, this, "");
            rows.add(new ItemData(ViewHolderRegistry.getViewHolderOrDefault(MultipleAudioFolderViewHolder.class),
                    selectedItems.get(i), "audio_folder_multiple_operation", extra));
        }
        return rows;
    }

    /** The songs of every selected folder, each once, in folder order. */
    public final ArrayList<MediaWrapper> getSelectedMedias() {
        LinkedHashSet<MediaWrapper> medias = new LinkedHashSet<>();
        for (MediaFolderItem folder : folders(true)) {
            if (folder.dataList == null) continue;
            for (Object media : folder.dataList) {
                if (media instanceof MediaWrapper) medias.add((MediaWrapper) media);
            }
        }
        return new ArrayList<>(medias);
    }
}
