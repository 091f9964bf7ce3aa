/*
 * Runs the multi-select video actions from one click handler. Each case reads the hosting
 * fragment's activity, its view model and its source key, falling back to an empty key. It builds
 * the selected media list, expanding folded entries, and passes it to a dialog, a confirmation or
 * the privacy lock. A null fragment throws, and a detached fragment, with no activity, does
 * nothing.
 */
package app.core;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.tordevio.larkplayer.gui.dialogs.SavePlaylistDialog;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.module.video.MultipleVideoOperationFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One listener serves three buttons, chosen by action. 0 opens the save-playlist dialog for the
 * selected media, 1 asks the view model to confirm deletion, and any other value passes the
 * checked media to PrivacyFolder.lockMedia.
 */
public final class MultipleVideoClickListener implements View.OnClickListener {
    /**
     * Action selector fixed at construction; see the class comment for the cases.
     */
    public final int action;
    /**
     * Hosting fragment that supplies the activity, the view model and the source key at click time
     * rather than at construction.
     */
    public final MultipleVideoOperationFragment fragment;

    public MultipleVideoClickListener(
            MultipleVideoOperationFragment multipleVideoOperationFragment, int i) {
        this.action = i;
        this.fragment = multipleVideoOperationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Default source key, used when the fragment reports none; case 0 and case 1 pick it by
        // ternary, while the default case overwrites it.
        String str = "";
        int i = this.action;
        MultipleVideoOperationFragment multipleVideoOperationFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = MultipleVideoOperationFragment.DEF_VALUE;
                // A null fragment is rejected; throwParameterIsNull reports it, and "throw null"
                // raises NullPointerException even if that call returns.
                if (multipleVideoOperationFragment == null) {
                    NullChecks.throwParameterIsNull("this$0");
                    throw null;
                }
                FragmentActivity fragmentActivity = multipleVideoOperationFragment.getActivity();
                // Without an activity the fragment is detached, so no dialog is shown and the
                // click is ignored.
                if (fragmentActivity != null) {
                    SelectableListFragment selectableListFragment =
                            multipleVideoOperationFragment.getViewModel();
                    String str1 =
                            multipleVideoOperationFragment.getSourceKey() != null
                                    ? multipleVideoOperationFragment.getSourceKey()
                                    : str;
                    SynchronizedLazy synchronizedLazy = MediaWrapperUtils.preferencesLazy;
                    Iterable currentList = selectableListFragment.items;
                    ArrayList arrayList2 = new ArrayList();
                    // Keeps only items whose extra is a SelectionExtra with selected set; items
                    // with other or null extras count as unselected, and a null item throws.
                    for (Object obj : currentList) {
                        ItemData itemData = (ItemData) obj;
                        if (itemData == null) {
                            NullChecks.throwParameterIsNull("<this>");
                            throw null;
                        }
                        Object obj2 = itemData.extra;
                        SelectionExtra selectionExtra2 =
                                obj2 instanceof SelectionExtra ? (SelectionExtra) obj2 : null;
                        if (selectionExtra2 != null && selectionExtra2.selected) {
                            arrayList2.add(obj);
                        }
                    }
                    ArrayList arrayList3 = new ArrayList();
                    Iterator it = arrayList2.iterator();
                    // Drops selected items whose data is not a MediaWrapper, e.g. three items with
                    // two selected, one of which is not media, leave one entry.
                    while (it.hasNext()) {
                        Object obj3 = ((ItemData) it.next()).data;
                        MediaWrapper mediaWrapper =
                                obj3 instanceof MediaWrapper ? (MediaWrapper) obj3 : null;
                        if (mediaWrapper != null) {
                            arrayList3.add(mediaWrapper);
                        }
                    }
                    // Folded entries are expanded, so the logged count and the dialog see the
                    // expanded media, which can outnumber the selected items.
                    ArrayList expandFoldedMedia =
                            (ArrayList) MediaWrapperUtils.expandFoldedMedia(arrayList3);
                    if (!expandFoldedMedia.isEmpty()) {
                        PlaylistAddToPlaylistClickListener
                                playlistAddToPlaylistClickListener =
                                new PlaylistAddToPlaylistClickListener(fragmentActivity, 2);
                        if (!expandFoldedMedia.isEmpty()) {
                            // Logs the click with the source key, the expanded media count and the
                            // "normal" label before the dialog opens.
                            Analytics3.logPlaylistOptional(
                                    "click_add_to_playlist",
                                    str1,
                                    null,
                                    null,
                                    expandFoldedMedia.size(),
                                    "normal",
                                    null);
                            int dialogValue = SavePlaylistDialog.DEFAULT_INT;
                            SavePlaylistDialog savePlaylistDialog =
                                    PlaylistDialogFactory.create(str1, expandFoldedMedia);
                            // The dialog's helper wraps a PlaylistAddToPlaylistClickListener built
                            // for this activity, so the dialog's result goes through that
                            // listener.
                            savePlaylistDialog.setHelper(new ActionCallback(playlistAddToPlaylistClickListener, 0));
                            // Shown under a fixed tag through the helper rather than by calling
                            // show directly.
                            AppVersions.showDialogFragmentSafely(
                                    fragmentActivity, savePlaylistDialog, "LarkPlayer/SavePlaylistDialog");
                        }
                    }
                }
                return;
            case 1:
                int i3 = MultipleVideoOperationFragment.DEF_VALUE;
                // Case 1 checks the fragment as case 0 does, then leaves the delete confirmation
                // to the view model with the activity and source key.
                if (multipleVideoOperationFragment != null) {
                    FragmentActivity fragmentActivity2 = multipleVideoOperationFragment.getActivity();
                    if (fragmentActivity2 != null) {
                        MultipleOperationFragment operationHandler =
                                multipleVideoOperationFragment.getViewModel();
                        String str2 =
                                multipleVideoOperationFragment.getSourceKey() != null
                                        ? multipleVideoOperationFragment.getSourceKey()
                                        : str;
                        operationHandler.showDeleteConfirm(fragmentActivity2, str2);
                        return;
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
            default:
                int i4 = MultipleVideoOperationFragment.DEF_VALUE;
                if (multipleVideoOperationFragment != null) {
                    FragmentActivity fragmentActivity3 = multipleVideoOperationFragment.getActivity();
                    if (fragmentActivity3 != null) {
                        String str3 = multipleVideoOperationFragment.getSourceKey();
                        if (str3 != null) {
                            str = str3;
                        }
                        SynchronizedLazy synchronizedLazy2 = MediaWrapperUtils.preferencesLazy;
                        // This case takes the view model's checked media directly instead of
                        // filtering items by selection as case 0 does, then expands folders.
                        List itemsWithoutFolder =
                                MediaWrapperUtils.expandFoldedMedia(
                                        multipleVideoOperationFragment.getViewModel().getCheckedMedia());
                        // An empty list skips the lock entirely, so no listener is created.
                        if (!itemsWithoutFolder.isEmpty()) {
                            int size = itemsWithoutFolder.size();
                            String tag = PrivacyFolder.TAG;
                            // The lock call gets the activity, the source key, the media, a fixed
                            // origin label, and a LockLoadingListener that holds the fragment, the
                            // activity and the media count.
                            PrivacyFolder.lockMedia(
                                    fragmentActivity3,
                                    str,
                                    itemsWithoutFolder,
                                    "video_multiple_select",
                                    new LockLoadingListener(
                                            multipleVideoOperationFragment,
                                            fragmentActivity3,
                                            size,
                                            0));
                        }
                    }
                    return;
                }
                NullChecks.throwParameterIsNull("this$0");
                throw null;
        }
    }
}
