/*
 * DiffUtil item callback whose comparison rules depend on the mode given at construction. Modes 1
 * to 6 each compare ItemData in their own way by its data, extra and creator fields, and any other
 * mode falls back to a default branch. areItemsTheSame decides whether two entries are the same
 * list item, and areContentsTheSame decides whether a matched item needs rebinding; DiffUtil calls
 * the second only after the first returns true. Both methods use the same playlist media
 * comparison in mode 5.
 */
package app.core;

import androidx.recyclerview.widget.DiffUtil;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.mixlist.viewholder.PlayAllViewHolder;
import com.tordevio.v4.gui.model.PlaylistInfo;

import java.util.List;

public final class MixListDiffCallback extends DiffUtil.ItemCallback<ItemData> {
   /**
    * Selects the branch in both methods; values outside 1 to 6 use the default branch at the end.
    */
   public final int mode;

   public MixListDiffCallback(int i) {
      this.mode = i;
   }

   public final boolean areItemsTheSame(ItemData oldItem, ItemData newItem) {
      boolean result;
      Object oldType = oldItem.extra;
      Object newType = newItem.extra;
      Object newExtra = newItem.creator;
      int i = this.mode;
      boolean z = true;
      boolean areEqual = false;
      switch (i) {
         // Mode 1: the same item only when both data and extra are equal.
         case 1:
            result = (Intrinsics.areEqual(oldItem.data, newItem.data) && Intrinsics.areEqual(oldType, newType)) ? z : false;
            return result;
         // Mode 2: folders match by name and count. Data that is not a MediaFolderItem reads as a
         // null name and count, so two non-folder entries compare as the same item.
         case 2: {
            Object obj = oldItem.data;
            MediaFolderItem oldFolder = obj instanceof MediaFolderItem ? (MediaFolderItem) obj : null;
            Object obj2 = newItem.data;
            MediaFolderItem newFolder = obj2 instanceof MediaFolderItem ? (MediaFolderItem) obj2 : null;
            Object oldName = oldFolder == null ? null : oldFolder.name;
            Object newName = newFolder == null ? null : newFolder.name;
            Integer oldCount = oldFolder == null ? null : oldFolder.num;
            Integer newCount = newFolder == null ? null : newFolder.num;
            result = (Intrinsics.areEqual(oldName, newName) && Intrinsics.areEqual(oldCount, newCount)) ? z : false;
            return result;
         }
         // Mode 3: when both entries are search-history HotSearchData, they are the same item only
         // if their item lists are equal; every other pair counts as the same item.
         case 3: {
            Object obj = oldItem.data;
            HotSearchData oldData = obj instanceof HotSearchData ? (HotSearchData) obj : null;
            Object obj2 = newItem.data;
            HotSearchData newData = obj2 instanceof HotSearchData ? (HotSearchData) obj2 : null;
            // Only search history entries are compared by their content
            if (Intrinsics.areEqual(oldData == null ? null : oldData.type, "SEARCH_HISTORY") && Intrinsics.areEqual(newData == null ? null : newData.type, "SEARCH_HISTORY")) {
               areEqual = Intrinsics.areEqual(oldData.items, newData.items);
            } else {
               areEqual = z;
            }
            return areEqual;
         }
         // Mode 4: no pair is ever the same item, so every entry is diffed as a removal plus an
         // insertion.
         case 4:
            return false;
         // Mode 5: data must match first. The media lists are then compared, taken from the extra
         // as a PlaylistInfo when the new item's creator is the PlayAllViewHolder factory, or else
         // from the playlistInfo of a PlaylistFetchAction or PlaylistExposureTask extra. Any other
         // extra type gives false.
         case 5:
            if (Intrinsics.areEqual(oldItem.data, newItem.data)) {
               // Only the new item's creator is checked here; the old extra is read as a
               // PlaylistInfo regardless.
               if (Intrinsics.areEqual(newExtra, ViewHolderRegistry.getViewHolderOrDefault(PlayAllViewHolder.class))) {
                  PlaylistInfo infoA = oldType instanceof PlaylistInfo ? (PlaylistInfo) oldType : null;
                  List listA = infoA != null ? infoA.getMedias() : null;
                  PlaylistInfo infoB = newType instanceof PlaylistInfo ? (PlaylistInfo) newType : null;
                  List listB = infoB != null ? infoB.getMedias() : null;
                  return Intrinsics.areEqual(listA, listB);
               } else if (oldType instanceof PlaylistFetchAction) {
                  Object obj = oldType;
                  PlaylistFetchAction task = (PlaylistFetchAction) (obj instanceof PlaylistFetchAction ? obj : null);
                  // If the new extra is not the same task type, its list reads as null, so the
                  // pair matches only when the old list is also null.
                  List listA = task == null || task.playlistInfo == null ? null : task.playlistInfo.getMedias();
                  Object obj2 = newType;
                  PlaylistFetchAction task2 = (PlaylistFetchAction) (obj2 instanceof PlaylistFetchAction ? obj2 : null);
                  return Intrinsics.areEqual(listA, task2 == null || task2.playlistInfo == null ? null : task2.playlistInfo.getMedias());
               } else if (oldType instanceof PlaylistExposureTask) {
                  Object obj = oldType;
                  PlaylistExposureTask task = (PlaylistExposureTask) (obj instanceof PlaylistExposureTask ? obj : null);
                  List listA = task == null || task.playlistInfo == null ? null : task.playlistInfo.getMedias();
                  Object obj2 = newType;
                  PlaylistExposureTask task2 = (PlaylistExposureTask) (obj2 instanceof PlaylistExposureTask ? obj2 : null);
                  return Intrinsics.areEqual(listA, task2 == null || task2.playlistInfo == null ? null : task2.playlistInfo.getMedias());
               }
            }
            return false;
         // Mode 6: equality of data alone.
         case 6:
            return Intrinsics.areEqual(oldItem.data, newItem.data);
      }
      // Default: the creator indexes must be equal and the data must be equal.
      result = (oldItem.creator.index == newItem.creator.index && Intrinsics.areEqual(oldItem.data, newItem.data)) ? z : false;
      return result;
   }

   public final boolean areContentsTheSame(ItemData oldItem, ItemData newItem) {
      Object oldType = oldItem.extra;
      Object newType = newItem.extra;
      int i = this.mode;
      boolean result = true;
      switch (i) {
         // Mode 1 reuses its item test, so matched items never rebind.
         case 1:
            return (Intrinsics.areEqual(oldItem.data, newItem.data) && Intrinsics.areEqual(oldType, newType)) ? result : false;
         // Mode 2 compares the whole ItemData objects with equals, so a difference in any field
         // they compare triggers a rebind.
         case 2:
            return Intrinsics.areEqual(oldItem, newItem);
         // Mode 3: contents match when the HotSearchData types are equal and neither item list is
         // empty. A null list does not count as empty. For example, equal types with an empty old
         // list give false; two non-HotSearchData entries have null types and null lists and give
         // true.
         case 3: {
            Object obj = oldItem.data;
            HotSearchData oldData = obj instanceof HotSearchData ? (HotSearchData) obj : null;
            Object obj2 = newItem.data;
            HotSearchData newData = obj2 instanceof HotSearchData ? (HotSearchData) obj2 : null;
            if (Intrinsics.areEqual(oldData == null ? null : oldData.type, newData == null ? null : newData.type)) {
               List list = oldData == null ? null : oldData.items;
               if (list != null && list.isEmpty()) {
                  return false;
               }
               List list2 = newData != null ? newData.items : null;
               if (list2 != null && list2.isEmpty()) {
                  return false;
               }
               return true;
            }
            return false;
         }
         // Mode 4: LastAddedItem pairs compare only their headers, MediaWrapper pairs compare with
         // equals, and mixed or other types always report changed contents.
         case 4: {
            Object oldData = oldItem.data;
            Object newData = newItem.data;
            return oldData instanceof LastAddedItem && newData instanceof LastAddedItem 
                    ? Intrinsics.areEqual(((LastAddedItem) oldData).header, ((LastAddedItem) newData).header) : (oldData instanceof MediaWrapper && newData instanceof MediaWrapper) 
                       ? Intrinsics.areEqual(oldData, newData) : false;
         }
         // Mode 5 applies the same media-list rules as its item test.
         case 5:
            if (Intrinsics.areEqual(oldItem.data, newItem.data)) {
               RegisteredViewFactory creator = newItem.creator;
               RegisteredViewFactory viewHolderCreator = ViewHolderRegistry.getViewHolderOrDefault(PlayAllViewHolder.class);
               if (Intrinsics.areEqual(creator, viewHolderCreator)) {
                  PlaylistInfo infoA = oldType instanceof PlaylistInfo ? (PlaylistInfo) oldType : null;
                  List listA = infoA != null ? infoA.getMedias() : null;
                  PlaylistInfo infoB = newType instanceof PlaylistInfo ? (PlaylistInfo) newType : null;
                  List listB = infoB != null ? infoB.getMedias() : null;
                  return Intrinsics.areEqual(listA, listB);
               } else if (oldType instanceof PlaylistFetchAction) {
                  Object obj = oldType;
                  PlaylistFetchAction task = (PlaylistFetchAction) (obj instanceof PlaylistFetchAction ? obj : null);
                  List listA = task == null || task.playlistInfo == null ? null : task.playlistInfo.getMedias();
                  Object obj2 = newType;
                  PlaylistFetchAction task2 = (PlaylistFetchAction) (obj2 instanceof PlaylistFetchAction ? obj2 : null);
                  return Intrinsics.areEqual(listA, task2 == null || task2.playlistInfo == null ? null : task2.playlistInfo.getMedias());
               } else if (oldType instanceof PlaylistExposureTask) {
                  Object obj = oldType;
                  PlaylistExposureTask task = (PlaylistExposureTask) (obj instanceof PlaylistExposureTask ? obj : null);
                  List listA = task == null || task.playlistInfo == null ? null : task.playlistInfo.getMedias();
                  Object obj2 = newType;
                  PlaylistExposureTask task2 = (PlaylistExposureTask) (obj2 instanceof PlaylistExposureTask ? obj2 : null);
                  return Intrinsics.areEqual(listA, task2 == null || task2.playlistInfo == null ? null : task2.playlistInfo.getMedias());
               }
            }
            return false;
         case 6:
            return Intrinsics.areEqual(oldItem.data, newItem.data);
      }
      // Default: data equality only; unlike the item test, the creator index is not checked.
      return Intrinsics.areEqual(oldItem.data, newItem.data);
   }
}
