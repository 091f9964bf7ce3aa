/*
 * Routes clicks from many list rows, fragments and Material text-field end icons through one
 * listener class. The int type fixed at construction picks a branch in onClick, and that branch
 * casts target to the class it expects. Most branches reject a null target, then read the row's
 * bound item and its extra object before handing off to dialogs, playback, selection listeners or
 * analytics. Both fields are final, so an instance repeats the same action on the same object for
 * every click. Checked exceptions raised inside a branch leave onClick unwrapped through
 * rethrowUnchecked.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.v4.gui.fragment.bottomsheet.PlaylistBottomSheet;
import com.tordevio.v4.gui.fragment.bottomsheet.SaveVideoPlaylistViewHolder;
import com.tordevio.v4.gui.fragment.media.BaseMediaEditFragment;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.MultipleVideoViewHolder;
import com.tordevio.v4.gui.fragment.multiple.VideoPlaylistOperationFragment;
import com.tordevio.v4.gui.fragment.multiple.VideosOperationFragment;
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment;
import com.tordevio.v4.gui.fragment.playlist.OfficialPlaylistFragment;
import com.tordevio.v4.gui.mixlist.BaseListFragment;
import com.tordevio.v4.gui.mixlist.viewholder.AbsAlbumArtistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddSongViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioFolderViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioHiddenFolderViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomePlaylistItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomeVideoItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoGridViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleTitleViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchAudioHeadViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.VideoMultipleOperationGridHolder;
import com.tordevio.v4.gui.mixlist.viewholder.VideoMultipleOperationHolder;
import com.tordevio.v4.gui.model.PlaylistInfo;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.datepicker.MaterialDatePicker;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;
import com.google.android.material.datepicker.MaterialDatePickerAccess;
import com.google.android.material.textfield.ClearTextEndIconDelegateAccess;
import com.google.android.material.textfield.DropdownMenuEndIconDelegateAccess;
import com.google.android.material.textfield.PasswordToggleEndIconDelegateAccess;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.CollectionFunctions;
import kotlin.jvm.internal.markers.KMappedMarker;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

// Click listener shared by many views; the type selects which behaviour runs on the target.
public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Selects the branch: 0 to 26 have their own cases, and any other value falls to the default
     * carousel branch.
     */
    public final int type;
    /**
     * The object the chosen branch acts on. Its runtime class must match the cast in that branch,
     * or the click throws ClassCastException.
     */
    public final Object target;

    public ClickHandler2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The whole switch sits in this try so that checked exceptions, such as the IOException
        // from getCanonicalPath in case 13, propagate without being declared.
        try {
        int type = this.type;
        String emptyString = "";
        // flag is read only by case 11, where it becomes the add button's new activated state.
        boolean flag = true;
        // checkedValue stays 0 unless case 18 finds its box checked. Case 20 also uses it as the
        // count reported for a null list.
        int checkedValue = 0;
        Object target = this.target;
        // These locals stay null unless a branch assigns them. infoName, for example, is still
        // null when case 13 runs, and it is passed as the path for a folder without a file.
        Integer nullInteger = null;
        Map extraMap = null;
        String infoName = null;
        SelectionExtra selectionExtra = null;
        switch (type) {
            // Case 0 handles picking a row in the save-to-playlist dialog. The reserved id
            // "new_playlist" opens the create-playlist dialog, and any other id goes to
            // addToPlaylist together with the row title.
            case 0: {
                SaveVideoPlaylistViewHolder holder = (SaveVideoPlaylistViewHolder) target;
                int unusedConstant = SaveVideoPlaylistViewHolder.VIEW_TYPE;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                PlaylistItem item = (PlaylistItem) holder.item;
                if (item != null) {
                    Object extra = holder.getExtra();
                    SavePlaylistHolderExtra saveExtra = null;
                    // When the extra is not a SavePlaylistHolderExtra, nothing happens after the
                    // item check.
                    if (extra instanceof SavePlaylistHolderExtra) {
                        saveExtra = (SavePlaylistHolderExtra) extra;
                    }
                    if (saveExtra != null) {
                        int defaultInt = SavePlaylistDialog.DEFAULT_INT;
                        SavePlaylistDialog dialog = saveExtra.dialog;
                        dialog.getClass();
                        String playlistId = PlaylistOperations.getPlaylistId(item);
                        if (Intrinsics.areEqual("new_playlist", playlistId)) {
                            FragmentActivity activity = dialog.getActivity();
                            // A dialog that is no longer attached to an activity shows nothing for
                            // the new-playlist row.
                            if (activity != null) {
                                PlaylistOperations.showSavePlaylistDialog(activity, dialog.getSource(), false, dialog.getPlaylistType(), new SavePlaylistDialogCallback(dialog, 0));
                            }
                        } else {
                            dialog.addToPlaylist(playlistId, item.getTitle());
                        }
                    }
                }
                return;
            }
            case 1: {
                BaseMediaEditFragment fragment = (BaseMediaEditFragment) target;
                int unusedConstant = BaseMediaEditFragment.MAX_LENGTH_UNUSED;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 1 delegates directly to the fragment's onBeforeSave.
                fragment.onBeforeSave();
                return;
            }
            case 2: {
                AbsMultipleOperationFragment fragment = (AbsMultipleOperationFragment) target;
                int unusedConstant = AbsMultipleOperationFragment.DEFAULT_INDEX;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                MaterialCheckBox box = fragment.selectCheckBox;
                if (box == null) {
                    // selectCheckBox is initialised late; a click that arrives before it is set
                    // throws here.
                    Intrinsics.throwUninitializedPropertyAccessException("selectBtn");
                    throw null;
                }
                // Case 2 treats only state 1 (checked in MaterialCheckBox) as selected. A checked
                // box leads to selectAll(false), while unchecked or indeterminate leads to
                // selectAll(true), so the button toggles.
                int checked = box.getCheckedState() == 1 ? 1 : 0;
                fragment.getViewModel().selectAll((checked ^ 1) != 0);
                return;
            }
            case 3: {
                MultipleVideoViewHolder holder = (MultipleVideoViewHolder) target;
                int unusedConstant = MultipleVideoViewHolder.defaultFlag;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 3 ignores rows with no bound media. Otherwise it flips the checkbox first
                // and then passes the new state, with the binding adapter position, to the
                // listener, so both agree.
                if ((MediaWrapper) holder.item != null) {
                    MaterialCheckBox box = holder.getCheckBox();
                    boolean newChecked = !box.isChecked();
                    box.setChecked(newChecked);
                    Object extra = holder.getExtra();
                    if (extra instanceof SelectionExtra) {
                        selectionExtra = (SelectionExtra) extra;
                    }
                    // The listener is optional at two levels: the extra may not be a
                    // SelectionExtra, or its listener may be null. Either way only the box
                    // changes.
                    if (selectionExtra != null) {
                        OnItemCheckListener listener = selectionExtra.listener;
                        if (listener != null) {
                            listener.onItemChecked(holder.getBindingAdapterPosition(), newChecked);
                        }
                    }
                }
                return;
            }
            case 4: {
                VideoPlaylistOperationFragment fragment = (VideoPlaylistOperationFragment) target;
                int unusedConstant = VideoPlaylistOperationFragment.defaultType;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 4 needs an activity for the delete dialog, so a detached fragment ignores
                // the click. A missing source key is sent as an empty string.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    PlaylistMultipleOperation viewModel = fragment.getViewModel();
                    String sourceKey = fragment.getSourceKey();
                    if (sourceKey == null) {
                        sourceKey = emptyString;
                    }
                    viewModel.showDeleteDialog(0, activity, sourceKey);
                }
                return;
            }
            case 5: {
                VideosOperationFragment fragment = (VideosOperationFragment) target;
                int unusedConstant = VideosOperationFragment.defaultType;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 5 removes the selected videos from a playlist. A detached fragment stops
                // here silently, and an empty playlist name stops at the next check.
                Context activity = fragment.getActivity();
                if (activity == null) {
                    return;
                }
                SelectableListFragment viewModel = fragment.getViewModel();
                String playlistName2 = fragment.getPlaylistName();
                if (playlistName2 == null) {
                    playlistName2 = "";
                }
                String sourceKey2 = fragment.getSourceKey();
                if (sourceKey2 == null) {
                    sourceKey2 = emptyString;
                }
                // An empty name is reported as a caught exception rather than thrown, and no
                // dialog follows.
                if (playlistName2.length() == 0) {
                    SystemUtils.reportCaughtException(new IllegalArgumentException("Playlist name is empty"));
                    return;
                }
                // The exposure event for the confirmation popup is tracked and reported before the
                // selection is gathered, so it fires even when the selection later turns out
                // empty.
                AnalyticsEvent obj = new AnalyticsEvent();
                obj.category = "Exposure";
                obj.setAction("delete_double_check_popup");
                obj.setProperty(sourceKey2, "position_source");
                obj.setProperty("multiple_operation", "operation_source");
                obj.setProperty("video", "type");
                ExposureTracker.INSTANCE.invoke(obj);
                obj.report();
                SystemUtils.isDebugLoggerEnabled();
                SynchronizedLazy preferencesLazy = MediaWrapperUtils.preferencesLazy;
                // Only items whose extra is a SelectionExtra with selected set are kept. Items
                // carrying other extras are skipped, but a null element throws.
                Iterable iterable = viewModel.items;
                ArrayList selectedItems = new ArrayList();
                for (Object element : iterable) {
                    ItemData itemData = (ItemData) element;
                    if (itemData == null) {
                        Intrinsics.throwParameterIsNullNPE("<this>");
                        throw null;
                    }
                    Object extra = itemData.extra;
                    SelectionExtra itemSelection = null;
                    if (extra instanceof SelectionExtra) {
                        itemSelection = (SelectionExtra) extra;
                    }
                    if (itemSelection != null && itemSelection.selected) {
                        selectedItems.add(element);
                    }
                }
                ArrayList wrappers = new ArrayList();
                // Selected items whose data is not a MediaWrapper are left out of the list.
                for (ItemData itemData : (ArrayList<ItemData>) selectedItems) {
                    Object data = itemData.data;
                    if (!(data instanceof MediaWrapper)) {
                        data = null;
                    }
                    MediaWrapper wrapper = (MediaWrapper) data;
                    if (wrapper != null) {
                        wrappers.add(wrapper);
                    }
                }
                // The confirmation count is the size returned by expandFoldedMedia, not the number
                // of selected rows. For example, if three rows expand to five media, the plural
                // text is formatted with 5.
                List expandedList = MediaWrapperUtils.expandFoldedMedia(wrappers);
                ArrayList expandedItems = (ArrayList) expandedList;
                // An empty result shows no dialog. Otherwise OK runs DialogClickListener6 with the
                // name, the expanded list and the activity, and cancel runs
                // DialogClickListener4(10).
                if (!expandedItems.isEmpty()) {
                    int size = expandedItems.size();
                    String quantityString = activity.getResources().getQuantityString(R.plurals.remove_video_from_playlist_tip, size, Integer.valueOf(size));
                    Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                    NavigationUtils.showCommonDialog(activity, activity.getString(R.string.remove_video), quantityString, activity.getString(R.string.ok), activity.getString(R.string.cancel), null, new DialogClickListener6(5, playlistName2, expandedList, activity), new DialogClickListener4(10));
                    return;
                }
                return;
            }
            case 6: {
                AbsPlaylistFragment fragment = (AbsPlaylistFragment) target;
                int unusedConstant = AbsPlaylistFragment.DEFAULT_VALUE;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 6 opens the playlist bottom sheet. The name falls back from the fragment's
                // playlistName to its playlistInfo, and then to an empty string when both are
                // null.
                String sourceName = fragment.getSourceName();
                int playlistType = fragment.getPlaylistType();
                String playlistName = fragment.playlistName;
                if (playlistName == null) {
                    PlaylistInfo playlistInfo = fragment.playlistInfo;
                    if (playlistInfo != null) {
                        infoName = playlistInfo.getPlaylistName();
                    }
                    playlistName = infoName != null ? infoName : emptyString;
                }
                int mediaCount = fragment.getSongsCount();
                PlaylistBottomSheet sheet = new PlaylistBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putString("source", sourceName);
                bundle.putInt("type", playlistType);
                bundle.putString("playlist_name", playlistName);
                bundle.putInt("media_count", mediaCount);
                sheet.setArguments(bundle);
                // The fragment is set as the sheet's action listener before the sheet is shown.
                sheet.actionListener = fragment;
                AppUtils3.showDialogFragmentSafely(fragment.getActivity(), sheet, "playlist_bottom_sheet");
                return;
            }
            case 7: {
                AbsPlaylistFragment fragment = (OfficialPlaylistFragment) target;
                int defaultType = OfficialPlaylistFragment.DEFAULT_TYPE;
                if (fragment == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 7 delegates directly to showPlaylistMore on the official playlist fragment.
                fragment.showPlaylistMore();
                return;
            }
            case 8: {
                BaseListFragment fragment = (BaseListFragment) target;
                if (fragment == null) {
                    int unusedConstant = BaseListFragment.DEFAULT_VALUE2;
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 8 makes the loading bar visible (0 is View.VISIBLE) and removes the empty
                // container (8 is View.GONE), then calls subscribeData. Either view may be null
                // and is then skipped.
                View loadingBar = fragment.loadingBar;
                if (loadingBar != null) {
                    loadingBar.setVisibility(0);
                }
                View emptyContainer = fragment.emptyContainer;
                if (emptyContainer != null) {
                    emptyContainer.setVisibility(8);
                }
                fragment.subscribeData();
                return;
            }
            case 9: {
                AbsAlbumArtistViewHolder holder = (AbsAlbumArtistViewHolder) target;
                int unusedConstant = AbsAlbumArtistViewHolder.DEFAULT_VALUE;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 9 delegates directly to the holder's onPlayClick.
                holder.onPlayClick();
                return;
            }
            case 10: {
                AbsAudioViewHolder holder = (AbsAudioViewHolder) target;
                int unusedConstant = AbsAudioViewHolder.DEFAULT_VALUE;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 10 passes the bound media to addToQueue; a row with no item does nothing.
                MediaWrapper wrapper = (MediaWrapper) holder.item;
                if (wrapper != null) {
                    holder.addToQueue(wrapper);
                }
                return;
            }
            case 11: {
                AddSongViewHolder holder = (AddSongViewHolder) target;
                int unusedConstant = AddSongViewHolder.DEFAULT_INDEX;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                MediaWrapper wrapper = (MediaWrapper) holder.item;
                if (wrapper != null) {
                    View addButton = holder.getAddButton();
                    // Case 11 sets flag to the opposite of the button's activated state, or to
                    // false when there is no button. For example, an inactive button becomes
                    // active and flag becomes true.
                    if (addButton == null || addButton.isActivated()) {
                        flag = false;
                    }
                    if (addButton != null) {
                        addButton.setActivated(flag);
                    }
                    Object extra = holder.getExtra();
                    PlaylistFetchAction fetchAction = null;
                    if (extra instanceof PlaylistFetchAction) {
                        fetchAction = (PlaylistFetchAction) extra;
                    }
                    if (fetchAction != null) {
                        // Params are written to only when they are a Java Map that is not marked
                        // KMappedMarker, which is how Kotlin read-only maps are excluded.
                        if (fetchAction.params instanceof Map && !(fetchAction.params instanceof KMappedMarker)) {
                            extraMap = (Map) fetchAction.params;
                        }
                        if (extraMap != null) {
                            // is_select is stored before the listener runs, so the listener sees
                            // the new state in the params.
                            extraMap.put("is_select", flag);
                        }
                        MediaClickListener mediaListener = fetchAction.listener;
                        if (mediaListener != null) {
                            holder.getAdapterPosition();
                            mediaListener.onMediaClick(wrapper);
                        }
                    }
                }
                return;
            }
            case 12: {
                AudioFolderViewHolder holder = (AudioFolderViewHolder) target;
                int unusedConstant = AudioFolderViewHolder.DEFAULT_INDEX;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 12 delegates directly to openFolder.
                holder.openFolder();
                return;
            }
            case 13: {
                AudioHiddenFolderViewHolder holder = (AudioHiddenFolderViewHolder) target;
                int unusedConstant = AudioHiddenFolderViewHolder.DEFAULT_INDEX;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 13 starts the hidden folder's permission flow with the folder name and
                // canonical path. A folder whose file is null passes a null path.
                HiddenFolderData folderItem = (HiddenFolderData) holder.item;
                if (folderItem != null) {
                    Context context = view.getContext();
                    MediaFolderItem folder = folderItem.folder;
                    String name = folder.name;
                    File file = folder.file;
                    NavigationUtils.openFolderForPermission(context, name, file != null ? file.getCanonicalPath() : infoName, false);
                }
                return;
            }
            case 14: {
                HomePlaylistItemViewHolder holder = (HomePlaylistItemViewHolder) target;
                if (holder == null) {
                    int unusedConstant = HomePlaylistItemViewHolder.VIEW_TYPE;
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                holder.getBinding().getClass();
                return;
            }
            case 15: {
                HomeVideoItemViewHolder holder = (HomeVideoItemViewHolder) target;
                if (holder == null) {
                    int unusedConstant = HomeVideoItemViewHolder.VIEW_TYPE;
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                MediaWrapper mediaWrapper = holder.getBinding().media;
                holder.getExtra();
                return;
            }
            case 16: {
                LocalVideoGridViewHolder holder = (LocalVideoGridViewHolder) target;
                int unusedConstant = LocalVideoGridViewHolder.VIEW_TYPE;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 16 plays the exposure task's playlist from the clicked adapter position
                // using the current play mode. Without such a task, both the playlist info and the
                // media list passed on are null.
                MediaWrapper mediaWrapper2 = (MediaWrapper) holder.item;
                if (mediaWrapper2 != null) {
                    Object extra = holder.getExtra();
                    PlaylistExposureTask exposureTask = extra instanceof PlaylistExposureTask ? (PlaylistExposureTask) extra : null;
                    CurrentPlayListUpdateEvent event = CommonUtils.createPlaylistEvent(exposureTask != null ? exposureTask.playlistInfo : null, holder.getSource(), null);
                    int mode = PlaybackManager2.getPlayMode(true);
                    PlaylistInfo playlistInfo;
                    List<MediaWrapper> mediaList4;
                    if (exposureTask != null && (playlistInfo = exposureTask.playlistInfo) != null) {
                        mediaList4 = playlistInfo.getMedias();
                    } else {
                        mediaList4 = null;
                    }
                    CommonUtils.playMediaList(mediaList4, holder.getAdapterPosition(), false, mode, event);
                    // The click_media report takes the playlist name and update type from the
                    // event, or null for both when no event was created.
                    PlaybackReporter2.reportMediaEventWithDefaults("click_media", holder.getSource(), mediaWrapper2, null, null, event != null ? event.playlistName : null, event != null ? Integer.valueOf(event.updateType) : nullInteger, null, null, 144);
                }
                return;
            }
            case 17: {
                LocalVideoViewHolder holder = (LocalVideoViewHolder) target;
                int unusedConstant = LocalVideoViewHolder.DEFAULT_VIEW_TYPE;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 17 posts ClearSearchHistoryEvent on the default EventBus before checking
                // the item, so the post happens even for a row with no media.
                org.greenrobot.eventbus.EventBus.getDefault().post(new ClearSearchHistoryEvent());
                MediaWrapper wrapper = (MediaWrapper) holder.item;
                if (wrapper != null) {
                    Intrinsics.checkNotNull(view);
                    holder.onItemClick(wrapper, view);
                }
                return;
            }
            case 18: {
                MultipleTitleViewHolder holder = (MultipleTitleViewHolder) target;
                if (holder == null) {
                    int unusedConstant = MultipleTitleViewHolder.VIEW_TYPE;
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 18 uses the same toggle rule as case 2: a title box in state 1 calls
                // selectAll(false), and any other state calls selectAll(true).
                if (holder.getBinding().checkBox.getCheckedState() == 1) {
                    checkedValue = 1;
                }
                SelectAllState selectAll = (SelectAllState) holder.item;
                if (selectAll != null) {
                    OnItemCheckListener listener = selectAll.stateListener;
                    if (listener != null) {
                        listener.selectAll((checkedValue ^ 1) != 0);
                    }
                }
                return;
            }
            case 19: {
                PlaylistViewHolder holder = (PlaylistViewHolder) target;
                int unusedConstant = PlaylistViewHolder.VIEW_TYPE;
                if (holder == null) {
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                // Case 19 passes the bound item to onItemLongPressed even when it is null.
                holder.onItemLongPressed((PlaylistItem) holder.item);
                return;
            }
            case 20: {
                // Case 20 receives the media list itself as target. A mutable copy is played, and
                // the play-all click is logged with the list size, or 0 for a null list.
                List list = (List) target;
                int unusedConstant = SearchAudioHeadViewHolder.DEFAULT_INDEX;
                if (CommonUtils.playMediaListWithDefaults(list != null ? CollectionFunctions.toMutableList(list) : null, false, 1, CommonUtils.createPlaylistEvent(null, "library_search", null), 12)) {
                    // The debug log runs only when playMediaListWithDefaults returns true; the
                    // analytics call below runs either way.
                    SystemUtils.logDebug();
                }
                Analytics3.logPlaylistOptional("click_play_all", "library_search", null, null, list != null ? list.size() : checkedValue, "normal", null);
                return;
            }
            case 21: {
                VideoMultipleOperationGridHolder holder = (VideoMultipleOperationGridHolder) target;
                if (holder == null) {
                    int unusedConstant = VideoMultipleOperationGridHolder.DEFAULT_TYPE;
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                VideoMultipleOperationGridItemBinding binding = holder.getBinding();
                // Cases 21 and 22 follow case 3: flip the box, then notify. They report
                // getAdapterPosition instead of the binding adapter position and do not check for
                // a bound item.
                boolean newChecked = !binding.checkBox.isChecked();
                binding.checkBox.setChecked(newChecked);
                Object extra = holder.getExtra();
                if (extra instanceof SelectionExtra) {
                    selectionExtra = (SelectionExtra) extra;
                }
                if (selectionExtra != null) {
                    OnItemCheckListener listener = selectionExtra.listener;
                    if (listener != null) {
                        listener.onItemChecked(holder.getAdapterPosition(), newChecked);
                    }
                }
                return;
            }
            case 22: {
                VideoMultipleOperationHolder holder = (VideoMultipleOperationHolder) target;
                if (holder == null) {
                    int unusedConstant = VideoMultipleOperationHolder.DEFAULT_TYPE;
                    Intrinsics.throwParameterIsNullNPE("this$0");
                    throw null;
                }
                VideoMultipleOperationItemBinding binding = holder.getBinding();
                boolean newChecked = !binding.checkBox.isChecked();
                binding.checkBox.setChecked(newChecked);
                Object extra = holder.getExtra();
                if (extra instanceof SelectionExtra) {
                    selectionExtra = (SelectionExtra) extra;
                }
                if (selectionExtra != null) {
                    OnItemCheckListener listener = selectionExtra.listener;
                    if (listener != null) {
                        listener.onItemChecked(holder.getAdapterPosition(), newChecked);
                    }
                }
                return;
            }
            case 23: {
                MaterialDatePicker picker = (MaterialDatePicker) target;
                int unusedConstant = MaterialDatePicker.INPUT_MODE_CALENDAR;
                MaterialDatePickerAccess.getDateSelector(picker);
                throw null;
            }
            case 24: {
                Object delegate = target;
                // Case 24 clears the field's text and refreshes the clear icon. A delegate without
                // an edit text does nothing.
                EditText editText = ClearTextEndIconDelegateAccess.getEditText(delegate);
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    ClearTextEndIconDelegateAccess.refreshIconState(delegate);
                }
                return;
            }
            case 25:
                // Case 25 hands the delegate to showHideDropdown.
                DropdownMenuEndIconDelegateAccess.showHideDropdown(target);
                return;
            case 26: {
                Object passwordHelper = target;
                TextView textView = PasswordToggleEndIconDelegateAccess.getEditText(passwordHelper);
                if (textView != null) {
                    // Case 26 switches between a masked and a visible password. The cursor
                    // position is read before the transformation method changes and applied again
                    // afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = PasswordToggleEndIconDelegateAccess.getEditText(passwordHelper);
                    // A field that currently uses PasswordTransformationMethod is unmasked; any
                    // other method, including none, is replaced by the password mask.
                    if (currentTextView != null && (currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        PasswordToggleEndIconDelegateAccess.getEditText(passwordHelper).setTransformationMethod(null);
                    } else {
                        PasswordToggleEndIconDelegateAccess.getEditText(passwordHelper).setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when the field has no selection, and in that case
                    // no position is restored.
                    if (selectionEnd >= 0) {
                        PasswordToggleEndIconDelegateAccess.getEditText(passwordHelper).setSelection(selectionEnd);
                    }
                    PasswordToggleEndIconDelegateAccess.refreshIconState(passwordHelper);
                }
                return;
            }
            default:
                // Every type outside 0 to 26 treats target as an IntercomCarouselActivity and
                // forwards the clicked view to it.
                IntercomCarouselActivity.q((IntercomCarouselActivity) target, view);
        }
        } catch (Throwable thrown) { throw rethrowUnchecked(thrown); }
    }

    // Rethrows checked exceptions (e.g. from getCanonicalPath) without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T { throw (T) thrown; }
}
