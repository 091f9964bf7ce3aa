/*
 * Builds one list-item view holder per call for the view type fixed at construction. createView
 * switches on viewType, rejects a null context or parent, inflates the matching layout into parent
 * without attaching it, and wraps the view in that type's holder class. Types 0 to 28 each map to
 * one holder, and every other value, negative or above 28, falls to the default branch. Several
 * types share a layout but use different holders, so the layout alone does not identify the item
 * kind.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordevio.larkplayer.module.other.scan.AudioScanFilesViewHolder;
import com.tordevio.larkplayer.module.other.scan.DeleteFilesViewHolder;
import com.tordevio.larkplayer.module.other.scan.VideoScanFilesViewHolder;
import com.tordevio.larkplayer.module.other.scoreguide.ScoreCategoryViewHolder;
import com.tordevio.larkplayer.module.trending.PlaylistContentViewHolder;
import com.tordevio.larkplayer.module.trending.SongsComponentViewHolder;
import com.tordevio.larkplayer.privacy.viewholder.MultiplePrivacyVideoViewHolder;
import com.tordevio.v4.gui.fragment.bottomsheet.BottomSheetItemViewHolder;
import com.tordevio.v4.gui.fragment.bottomsheet.SaveVideoPlaylistViewHolder;
import com.tordevio.v4.gui.fragment.bottomsheet.SortItemViewHolder;
import com.tordevio.v4.gui.fragment.multiple.MultipleVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddVideosViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.ArtistListViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioFolderViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AuthorizeDirectFolderViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.DraggableAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomeSongItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HotSearchItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LoadingViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalSearchVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleArtistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleAudioFolderViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleSongViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchArtistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHiddenAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHistoryItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHistoryViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchPlaylistViewHolder;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Each instance is a factory for exactly one holder kind, and callers pick that kind through the
 * constructor argument.
 */
public final class ViewHolderFactory2 extends RegisteredViewFactory {
    /**
     * Set once per factory and never changed by createView, so an instance always yields the same
     * holder class.
     */
    public final int viewType;

    /**
     * The constructor does no range check. An out-of-range value only shows up later, as the
     * default songs component holder.
     */
    public ViewHolderFactory2(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * Every branch repeats the same three steps in the same order. First come the null checks, so
     * a missing argument fails with the parameter name before any inflation. Next the layout is
     * inflated with attachToRoot false, so parent supplies layout params while the caller decides
     * when to attach. Last the holder is built with the same context.
     */
    @Override
    public final ListItemViewHolder createView(Context context, ViewGroup parent) {
        switch (viewType) {
            // Type 0 is the home song row on item_main_song. Types 14 and 24 inflate this same
            // layout into different holders.
            case 0:
                // The throw null after the helper makes sure this branch ends here, whatever the
                // helper itself does.
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                // parent is checked after context, so if both are null the context failure is the
                // one reported.
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                // The false last argument means parent only provides layout parameters. The
                // returned view is the inflated row root, not parent.
                View homeSongView = LayoutInflater.from(context).inflate(R.layout.item_main_song, parent, false);
                // Passes the inflated view to the null-check helper under the label inflate(...)
                // before the holder is built.
                Intrinsics.checkNotNullExpressionValue(homeSongView, "inflate(...)");
                // The holder receives the context used for inflation along with the
                // still-unattached row view.
                return new HomeSongItemViewHolder(context, homeSongView);

            // Type 1 is a local search video result. It shares video_list_card with types 2 and
            // 25, so a change to that layout affects all three holders.
            case 1:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                // Inflated fresh on each call, so no view instance is shared between holders even
                // when the layout resource is.
                View localSearchVideoView = LayoutInflater.from(context).inflate(R.layout.video_list_card, parent, false);
                Intrinsics.checkNotNullExpressionValue(localSearchVideoView, "inflate(...)");
                return new LocalSearchVideoViewHolder(context, localSearchVideoView);

            // Type 2 is a local video list row on video_list_card and differs from type 1 only in
            // its holder class.
            case 2:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View localVideoView = LayoutInflater.from(context).inflate(R.layout.video_list_card, parent, false);
                Intrinsics.checkNotNullExpressionValue(localVideoView, "inflate(...)");
                return new LocalVideoViewHolder(context, localVideoView);

            // Type 3 is an audio folder row on the basic folder layout. The multi-select and
            // authorize folder types, 16 and 17, each use their own folder layout.
            case 3:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View audioFolderView = LayoutInflater.from(context).inflate(R.layout.folder_item_basic_folders, parent, false);
                Intrinsics.checkNotNullExpressionValue(audioFolderView, "inflate(...)");
                return new AudioFolderViewHolder(context, audioFolderView);

            // Type 4 is an artist result in search on item_list_artist, which type 7 also inflates
            // for its ArtistListViewHolder.
            case 4:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View searchArtistView = LayoutInflater.from(context).inflate(R.layout.item_list_artist, parent, false);
                Intrinsics.checkNotNullExpressionValue(searchArtistView, "inflate(...)");
                return new SearchArtistViewHolder(context, searchArtistView);

            // Type 5 is the search history block on search_history. Its individual entries are
            // type 9, on search_history_item.
            case 5:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View searchHistoryView = LayoutInflater.from(context).inflate(R.layout.search_history, parent, false);
                Intrinsics.checkNotNullExpressionValue(searchHistoryView, "inflate(...)");
                return new SearchHistoryViewHolder(context, searchHistoryView);

            // Type 6 is the add videos entry on its own viewholder_add_videos layout.
            case 6:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View addVideosView = LayoutInflater.from(context).inflate(R.layout.viewholder_add_videos, parent, false);
                Intrinsics.checkNotNullExpressionValue(addVideosView, "inflate(...)");
                return new AddVideosViewHolder(context, addVideosView);

            // Type 7 is an artist list row on the same item_list_artist layout as type 4.
            case 7:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View artistListView = LayoutInflater.from(context).inflate(R.layout.item_list_artist, parent, false);
                Intrinsics.checkNotNullExpressionValue(artistListView, "inflate(...)");
                return new ArtistListViewHolder(context, artistListView);

            // Type 8 is a hot search entry on hot_search_item.
            case 8:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View hotSearchView = LayoutInflater.from(context).inflate(R.layout.hot_search_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(hotSearchView, "inflate(...)");
                return new HotSearchItemViewHolder(context, hotSearchView);

            // Type 9 is a single search history entry, kept separate from the type 5 container
            // layout.
            case 9:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View searchHistoryItemView = LayoutInflater.from(context).inflate(R.layout.search_history_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(searchHistoryItemView, "inflate(...)");
                return new SearchHistoryItemViewHolder(context, searchHistoryItemView);

            // Type 10 is a playlist row on viewholder_playlist. The search playlist type 15 uses
            // viewholder_video_playlist instead.
            case 10:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View playlistView = LayoutInflater.from(context).inflate(R.layout.viewholder_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(playlistView, "inflate(...)");
                return new PlaylistViewHolder(context, playlistView);

            // Type 11 is a multi-select song row on item_multiple_song, a layout that type 26
            // reuses for DeleteFilesViewHolder.
            case 11:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View multipleSongView = LayoutInflater.from(context).inflate(R.layout.item_multiple_song, parent, false);
                Intrinsics.checkNotNullExpressionValue(multipleSongView, "inflate(...)");
                return new MultipleSongViewHolder(context, multipleSongView);

            // Type 12 is a draggable song row on item_draggable_song.
            case 12:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View draggableAudioView = LayoutInflater.from(context).inflate(R.layout.item_draggable_song, parent, false);
                Intrinsics.checkNotNullExpressionValue(draggableAudioView, "inflate(...)");
                return new DraggableAudioViewHolder(context, draggableAudioView);

            // Type 13 is the loading placeholder row on viewholder_loading.
            case 13:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View loadingView = LayoutInflater.from(context).inflate(R.layout.viewholder_loading, parent, false);
                Intrinsics.checkNotNullExpressionValue(loadingView, "inflate(...)");
                return new LoadingViewHolder(context, loadingView);

            // Type 14 is hidden audio in search and inflates item_main_song, like types 0 and 24.
            case 14:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View searchHiddenAudioView = LayoutInflater.from(context).inflate(R.layout.item_main_song, parent, false);
                Intrinsics.checkNotNullExpressionValue(searchHiddenAudioView, "inflate(...)");
                return new SearchHiddenAudioViewHolder(context, searchHiddenAudioView);

            // Type 15 is a playlist result in search, built on viewholder_video_playlist rather
            // than on the type 10 playlist layout.
            case 15:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View searchPlaylistView = LayoutInflater.from(context).inflate(R.layout.viewholder_video_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(searchPlaylistView, "inflate(...)");
                return new SearchPlaylistViewHolder(context, searchPlaylistView);

            // Type 16 is a multi-select audio folder on folder_item_multiple_folders.
            case 16:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View multipleAudioFolderView = LayoutInflater.from(context).inflate(R.layout.folder_item_multiple_folders, parent, false);
                Intrinsics.checkNotNullExpressionValue(multipleAudioFolderView, "inflate(...)");
                return new MultipleAudioFolderViewHolder(context, multipleAudioFolderView);

            // Type 17 is a folder row on folder_item_authorize_folders, held by
            // AuthorizeDirectFolderViewHolder.
            case 17:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View authorizeFolderView = LayoutInflater.from(context).inflate(R.layout.folder_item_authorize_folders, parent, false);
                Intrinsics.checkNotNullExpressionValue(authorizeFolderView, "inflate(...)");
                return new AuthorizeDirectFolderViewHolder(context, authorizeFolderView);

            // Type 18 is a multi-select video row on item_multiple_video. Type 23 uses a separate
            // privacy video layout.
            case 18:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View multipleVideoView = LayoutInflater.from(context).inflate(R.layout.item_multiple_video, parent, false);
                Intrinsics.checkNotNullExpressionValue(multipleVideoView, "inflate(...)");
                return new MultipleVideoViewHolder(context, multipleVideoView);

            // Type 19 is a bottom sheet entry on bottom_dialog_item.
            case 19:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View bottomSheetItemView = LayoutInflater.from(context).inflate(R.layout.bottom_dialog_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(bottomSheetItemView, "inflate(...)");
                return new BottomSheetItemViewHolder(context, bottomSheetItemView);

            // Type 20 is a multi-select artist row on viewholder_multiple_artist, separate from
            // the single artist layout of types 4 and 7.
            case 20:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View multipleArtistView = LayoutInflater.from(context).inflate(R.layout.viewholder_multiple_artist, parent, false);
                Intrinsics.checkNotNullExpressionValue(multipleArtistView, "inflate(...)");
                return new MultipleArtistViewHolder(context, multipleArtistView);

            // Type 21 is a sort option row on sorting_bottom_sheet_item.
            case 21:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View sortItemView = LayoutInflater.from(context).inflate(R.layout.sorting_bottom_sheet_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(sortItemView, "inflate(...)");
                return new SortItemViewHolder(context, sortItemView);

            // Type 22 is a save-to-playlist row on item_save_playlist, held by
            // SaveVideoPlaylistViewHolder.
            case 22:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View saveVideoPlaylistView = LayoutInflater.from(context).inflate(R.layout.item_save_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(saveVideoPlaylistView, "inflate(...)");
                return new SaveVideoPlaylistViewHolder(context, saveVideoPlaylistView);

            // Type 23 is a multi-select privacy video row on item_multiple_privacy_video.
            case 23:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View multiplePrivacyVideoView = LayoutInflater.from(context).inflate(R.layout.item_multiple_privacy_video, parent, false);
                Intrinsics.checkNotNullExpressionValue(multiplePrivacyVideoView, "inflate(...)");
                return new MultiplePrivacyVideoViewHolder(context, multiplePrivacyVideoView);

            // Type 24 is an audio scan result on item_main_song, the third holder on that layout
            // after types 0 and 14.
            case 24:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View audioScanFilesView = LayoutInflater.from(context).inflate(R.layout.item_main_song, parent, false);
                Intrinsics.checkNotNullExpressionValue(audioScanFilesView, "inflate(...)");
                return new AudioScanFilesViewHolder(context, audioScanFilesView);

            // Type 25 is a video scan result on video_list_card, shared with types 1 and 2.
            case 25:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View videoScanFilesView = LayoutInflater.from(context).inflate(R.layout.video_list_card, parent, false);
                Intrinsics.checkNotNullExpressionValue(videoScanFilesView, "inflate(...)");
                return new VideoScanFilesViewHolder(context, videoScanFilesView);

            // Type 26 is a delete files row on item_multiple_song, shared with type 11.
            case 26:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View deleteFilesView = LayoutInflater.from(context).inflate(R.layout.item_multiple_song, parent, false);
                Intrinsics.checkNotNullExpressionValue(deleteFilesView, "inflate(...)");
                return new DeleteFilesViewHolder(context, deleteFilesView);

            // Type 27 is a score category entry on score_category_item.
            case 27:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View scoreCategoryView = LayoutInflater.from(context).inflate(R.layout.score_category_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(scoreCategoryView, "inflate(...)");
                return new ScoreCategoryViewHolder(context, scoreCategoryView);

            // Type 28 is the playlist content block on content_playlist.
            case 28:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                View playlistContentView = LayoutInflater.from(context).inflate(R.layout.content_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(playlistContentView, "inflate(...)");
                return new PlaylistContentViewHolder(context, playlistContentView);

            // Catches every viewType not matched above, including negatives and anything above 28,
            // so an unknown type still yields a songs component holder instead of failing. A new
            // type needs its own case placed before this one.
            default:
                // The default branch applies the same null checks as the numbered cases, so an
                // unknown type with a null argument still fails on the argument first.
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                if (parent == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                // component_songs is inflated only here, so it is the layout for every
                // out-of-range type.
                View songsComponentView = LayoutInflater.from(context).inflate(R.layout.component_songs, parent, false);
                Intrinsics.checkNotNullExpressionValue(songsComponentView, "inflate(...)");
                return new SongsComponentViewHolder(context, songsComponentView);
        }
    }
}
