/*
 * Creates list item view holders, picking the holder kind from the viewType fixed at construction.
 * createView requires a non-null context and parent, then inflates the layout for that viewType
 * without attaching it to the parent. It passes the context and the resulting binding or View to
 * the holder's constructor. Depending on the case, a layout is inflated through DataBindingUtil
 * with a cast, through a binding class's own inflate, or through a plain LayoutInflater; case 0
 * inflates nothing, and any viewType outside 0 to 28 reaches the default branch.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackBottomItemViewHolder;
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackConversationViewHolder;
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackItemViewHolder;
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackLocalConversationViewHolder;
import com.tordevio.larkplayer.module.feedback.viewholders.FeedbackUploadFileViewHolder;
import com.tordevio.larkplayer.module.other.scan.FileFoldersHiddenViewHolder;
import com.tordevio.larkplayer.module.other.scan.FolderHiddenGroupViewHolder;
import com.tordevio.larkplayer.module.other.scan.ScanFileFoldersViewHolder;
import com.tordevio.larkplayer.module.trending.DiscoverItemViewHolder;
import com.tordevio.larkplayer.module.video.opepanel.OpeDividerHolder;
import com.tordevio.larkplayer.module.video.opepanel.OpeModeViewHolder;
import com.tordevio.larkplayer.module.video.opepanel.OpePanelViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.MultiplePrivacyTitleViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyEmptyViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacySearchBarViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoOperationHolder;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddSongViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddSongsViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AlbumListViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.DraggableVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.EmptyViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HotSearchViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.ManageScanListViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleAlbumViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistMostlyAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SpaceViewHolder;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ViewHolderFactory extends RegisteredViewFactory {
    /**
     * Chooses the branch in createView; because the field is final, one factory instance always
     * produces the same holder kind.
     */
    public final int viewType;

    /**
     * Any int is accepted. Values 0 to 28 have their own cases, and every other value, negative
     * ones included, silently yields AddSongsViewHolder instead of an error.
     */
    public ViewHolderFactory(int i) {
        super();
        this.viewType = i;
    }

    /**
     * Both arguments are required in every branch, and context is checked before parent. Each
     * failure passes the argument's name to Intrinsics.throwParameterIsNullNPE, then throw null raises a NullPointerException
     * if that call returns.
     */
    @Override
    public final ListItemViewHolder createView(Context context, ViewGroup viewGroup) {
        // Every branch returns or throws, so nothing runs after the switch; a new type needs a
        // full case with both null checks.
        switch (viewType) {
            case 0:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    // Builds EmptyViewHolder from the context alone without inflating a layout,
                    // yet a null parent still throws.
                    return new EmptyViewHolder(context);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 1:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    // The inflater comes from the caller's context, so the layout resolves its
                    // theme and resources there. Passing false keeps the new view out of the
                    // parent, which only supplies layout parameters, and the caller attaches the
                    // row.
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Cases 1 to 10 and 12 to 18 pass the holder the result of DataBindingUtil.inflate, cast to
                    // that holder's binding type. If the cast does not match the layout, it throws
                    // ClassCastException.
                    EmptyBinding privacyEmptyCardBinding = (EmptyBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.privacy_empty_card, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    // The binding goes with the label inflate(...) to
                    // Intrinsics.checkNotNullExpressionValue before the holder sees it; the same
                    // check follows every inflation below.
                    Intrinsics.checkNotNullExpressionValue(privacyEmptyCardBinding, "inflate(...)");
                    return new PrivacyEmptyViewHolder(context, privacyEmptyCardBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 2:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Case 2 is the only case that calls a binding class's own static inflate
                    // instead of DataBindingUtil, so no cast is involved; false again keeps the
                    // row detached.
                    PrivacyVideoItemBinding privacyListCardBinding = PrivacyVideoItemBinding.inflate(inflater, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(privacyListCardBinding, "inflate(...)");
                    return new PrivacyVideoViewHolder(context, privacyListCardBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 3:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The layout id and the cast type must change together; inflating
                    // privacy_video_operation_item into any type other than OperationBinding fails
                    // at runtime.
                    OperationBinding privacyVideoOperationItemBinding = (OperationBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.privacy_video_operation_item, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(privacyVideoOperationItemBinding, "inflate(...)");
                    return new PrivacyVideoOperationHolder(context, privacyVideoOperationItemBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 4:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The cast is the only link here between viewholder_multiple_privacy_title and
                    // CheckableItemBinding, so the two names need not match.
                    CheckableItemBinding viewholderMultiplePrivacyTitleBinding = (CheckableItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.viewholder_multiple_privacy_title, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(viewholderMultiplePrivacyTitleBinding, "inflate(...)");
                    return new MultiplePrivacyTitleViewHolder(context, viewholderMultiplePrivacyTitleBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 5:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    PrivacySearchBinding viewholderPrivacySearchBarBinding = (PrivacySearchBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.viewholder_privacy_search_bar, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(viewholderPrivacySearchBarBinding, "inflate(...)");
                    return new PrivacySearchBarViewHolder(context, viewholderPrivacySearchBarBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 6:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Cases 6 to 8 each inflate one ope_ layout with its own binding type:
                    // ope_divider here, then ope_mode_item and ope_panel_item.
                    OpeDividerBinding opeDividerBinding = (OpeDividerBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.ope_divider, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(opeDividerBinding, "inflate(...)");
                    return new OpeDividerHolder(context, opeDividerBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 7:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    BaseIconTitleBinding opeModeItemBinding = (BaseIconTitleBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.ope_mode_item, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(opeModeItemBinding, "inflate(...)");
                    return new OpeModeViewHolder(context, opeModeItemBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 8:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    OpePanelItemBinding opePanelItemBinding = (OpePanelItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.ope_panel_item, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(opePanelItemBinding, "inflate(...)");
                    return new OpePanelViewHolder(context, opePanelItemBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 9:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Case 9 pairs folder_item_hidden_folders with ScanFileFoldersViewHolder,
                    // while case 12 pairs scan_folders_item with FileFoldersHiddenViewHolder. The
                    // layout and holder names cross over, so go by the case number.
                    FolderItemHiddenFoldersBinding folderItemHiddenFoldersBinding = (FolderItemHiddenFoldersBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.folder_item_hidden_folders, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(folderItemHiddenFoldersBinding, "inflate(...)");
                    return new ScanFileFoldersViewHolder(context, folderItemHiddenFoldersBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 10:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // scan_folder_group_item is cast to ReporterListBinding2 for
                    // FolderHiddenGroupViewHolder, so replacing either type means changing this
                    // cast too.
                    ReporterListBinding2 scanFolderGroupItemBinding = (ReporterListBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.scan_folder_group_item, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(scanFolderGroupItemBinding, "inflate(...)");
                    return new FolderHiddenGroupViewHolder(context, scanFolderGroupItemBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 11:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    // Case 11 inflates space_item as a plain View with no binding, the same style
                    // used from case 19 through the default.
                    View view = LayoutInflater.from(context).inflate(R.layout.space_item, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new SpaceViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 12:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ScanFoldersItemBinding scanFoldersItemBinding = (ScanFoldersItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.scan_folders_item, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(scanFoldersItemBinding, "inflate(...)");
                    return new FileFoldersHiddenViewHolder(context, scanFoldersItemBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 13:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // Cases 13 to 17 create the feedback holders, each casting the DataBindingUtil
                    // result to the type its constructor takes. Only case 16's binding type is
                    // named after its layout.
                    ListItemBinding itemFeedbackConversationBinding = (ListItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_feedback_conversation, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(itemFeedbackConversationBinding, "inflate(...)");
                    return new FeedbackConversationViewHolder(context, itemFeedbackConversationBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 14:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ItemViewBinding2 itemFeedbackViewholderBinding = (ItemViewBinding2) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_feedback_viewholder, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(itemFeedbackViewholderBinding, "inflate(...)");
                    return new FeedbackItemViewHolder(context, itemFeedbackViewholderBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 15:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ItemBinding itemFeedbackBottomBinding = (ItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_feedback_bottom, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(itemFeedbackBottomBinding, "inflate(...)");
                    return new FeedbackBottomItemViewHolder(context, itemFeedbackBottomBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 16:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ItemFeedbackLocalConversationBinding itemFeedbackLocalConversationBinding = (ItemFeedbackLocalConversationBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_feedback_local_conversation, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(itemFeedbackLocalConversationBinding, "inflate(...)");
                    return new FeedbackLocalConversationViewHolder(context, itemFeedbackLocalConversationBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 17:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    ImageViewsBinding itemUploadFileBinding = (ImageViewsBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_upload_file, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(itemUploadFileBinding, "inflate(...)");
                    return new FeedbackUploadFileViewHolder(context, itemUploadFileBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 18:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    DiscoverItemBinding discoverItemBinding = (DiscoverItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.discover_item, viewGroup, false, (androidx.databinding.DataBindingComponent) null);
                    Intrinsics.checkNotNullExpressionValue(discoverItemBinding, "inflate(...)");
                    return new DiscoverItemViewHolder(context, discoverItemBinding);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 19:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    // Cases 19, 20 and 26 all inflate item_main_song, for
                    // PlaylistMostlyAudioViewHolder, SearchAudioViewHolder and AudioViewHolder, so
                    // a change to that layout reaches all three holders.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_main_song, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new PlaylistMostlyAudioViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 20:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    // The layout is the same as in case 19; only the holder class differs.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_main_song, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new SearchAudioViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 21:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    // Case 21 pairs item_add_songs with AddSongViewHolder, while the default pairs
                    // viewholder_add_songs with AddSongsViewHolder. The names differ by one
                    // letter, so keep the pairs apart when editing.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_add_songs, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new AddSongViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 22:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_draggable_video, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new DraggableVideoViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 23:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.hot_search, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new HotSearchViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 24:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.viewholder_video_playlist, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new PlaylistVideoViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 25:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.viewholder_multiple_album, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new MultipleAlbumViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 26:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_main_song, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new AudioViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 27:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.item_list_album, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new AlbumListViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            case 28:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    // The raw View from scan_list_manage_found_item goes straight to
                    // ManageScanListViewHolder, with no binding cast that could fail.
                    View view = LayoutInflater.from(context).inflate(R.layout.scan_list_manage_found_item, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new ManageScanListViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
            // Reached by every viewType other than 0 to 28, including negatives. It never reports
            // an unknown type, so a wrong value shows up as an AddSongsViewHolder row rather than
            // an exception.
            default:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                } else if (viewGroup != null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.viewholder_add_songs, viewGroup, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new AddSongsViewHolder(context, view);
                } else {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
        }
    }
}
