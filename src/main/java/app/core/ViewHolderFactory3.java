/*
 * Turns an integer view type, fixed when the factory is built, into a newly inflated list item
 * holder. createView switches on that type, and each branch first checks that context and parent
 * are non-null. It then inflates one layout resource against parent without attaching to it,
 * checks the result, and passes context plus that result to one holder constructor. Branches
 * differ only in layout, holder class, and whether inflation yields a plain View through
 * LayoutInflater or a generated binding object through DataBindingUtil. Types 0 to 28 each have a
 * branch; every other value uses the folder title branch.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tordevio.larkplayer.module.trending.ArtistComponentViewHolder;
import com.tordevio.larkplayer.module.trending.ArtistContentViewHolder;
import com.tordevio.larkplayer.module.trending.BannerComponentViewHolder;
import com.tordevio.larkplayer.module.trending.ChartPlaylistComponentViewHolder;
import com.tordevio.larkplayer.module.trending.PlaylistComponentViewHolder;
import com.tordevio.larkplayer.module.trending.SongItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddSongPlaylistHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AddVideoPlaylistHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioHiddenFolderViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.FilterDurationViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.FolderTitleViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomePlaybackViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomeVideoItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomeVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.InformationViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LastAddedTitleViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LibraryViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoGridViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultiplePlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleTitleViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.OnlineSearchViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlayAllViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaybackViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistOperationViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.RecommendSitesViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchAlbumViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchBarViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchHeadViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.VideoMultipleOperationGridHolder;
import com.tordevio.v4.gui.mixlist.viewholder.VideoMultipleOperationHolder;

import kotlin.jvm.internal.Intrinsics;
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/* Creates the view holder for the view type given at construction. */
public final class ViewHolderFactory3 extends RegisteredViewFactory {
    /**
     * Final and set only in the constructor, so one factory instance builds the same holder kind
     * on every createView call; distinct view types need distinct instances.
     */
    public final int viewType;

    /**
     * Accepts any int without validation; a value outside 0 to 28 is not rejected here but routed
     * to the default branch later, so 29 or -1 both produce a folder title holder.
     */
    public ViewHolderFactory3(int i) {
        this.viewType = i;
    }

    /**
     * Builds a new holder on each call and caches nothing. The null checks sit inside every branch
     * rather than before the switch, so a null context or parent throws NullPointerException from
     * the Kotlin runtime before any inflation starts.
     */
    @Override
    public final ListItemViewHolder createView(Context context, ViewGroup parent) {
        // Dispatch depends only on the stored type; neither context nor parent influences which
        // holder is chosen.
        switch (this.viewType) {
            // Type 0: plain View inflation of the playlist component layout; the holder receives
            // the raw View, not a binding.
            case 0: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                // Passing parent with attachToRoot false gives the inflated root layout params
                // from parent while leaving it unattached, so it is not added to parent before the
                // list container adds it.
                View view = LayoutInflater.from(context).inflate(R.layout.component_playlist, parent, false);
                // Fails fast with NullPointerException if inflation produced null, so the holder
                // constructor never sees a null view.
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new PlaylistComponentViewHolder(context, view);
            }
            // Type 1: album row layout as a plain View; the context passed in is handed on
            // unchanged to the holder.
            case 1: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.item_list_album, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new SearchAlbumViewHolder(context, view);
            }
            // Type 2: main song row, using plain View inflation built the same way as types 0 and
            // 1.
            case 2: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.item_main_song, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new SongItemViewHolder(context, view);
            }
            // Type 3: banner component, again a plain View rather than a binding.
            case 3: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.component_banner, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new BannerComponentViewHolder(context, view);
            }
            // Type 4: chart playlist component, with its own layout separate from the playlist
            // component used by type 0.
            case 4: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.component_chart_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new ChartPlaylistComponentViewHolder(context, view);
            }
            // Type 5: artist component layout paired with its component holder.
            case 5: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.component_artist, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new ArtistComponentViewHolder(context, view);
            }
            // Type 6: artist content layout, distinct from type 5 in both layout resource and
            // holder class.
            case 6: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.content_artist, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new ArtistContentViewHolder(context, view);
            }
            // Type 7 is the first branch using data binding; DataBindingUtil returns the generated
            // binding for the layout, and the holder is built from that binding instead of a View.
            case 7: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                // The assignment relies on the layout's generated binding class matching the
                // declared type; a layout whose binding is another class fails here with
                // ClassCastException.
                SelectableItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewholder_multiple_title, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new MultipleTitleViewHolder(context, binding);
            }
            // Type 8: search bar layout, inflated through data binding.
            case 8: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                SearchBarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewholder_search_bar, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new SearchBarViewHolder(context, binding);
            }
            // Type 9: search head layout, data bound like types 7 and 8.
            case 9: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                SearchHeadBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_head, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new SearchHeadViewHolder(context, binding);
            }
            // Type 10: duration filter row, data bound.
            case 10: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                FilterDurationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.filter_duration_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new FilterDurationViewHolder(context, binding);
            }
            // Type 11 shares its layout and binding type with type 20; only the holder class
            // differs, so both types render the same markup through different holder classes.
            case 11: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                AddPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewholder_add_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new AddSongPlaylistHolder(context, binding);
            }
            // Type 12 returns to plain View inflation for the play-all card; it is the only plain
            // View branch among types 7 to 22.
            case 12: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.files_card_play_all, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new PlayAllViewHolder(context, view);
            }
            // Type 13: multiple operation item binding; type 28 uses the grid variant of this
            // layout with its own binding and holder.
            case 13: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                VideoMultipleOperationItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_multiple_operation_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new VideoMultipleOperationHolder(context, binding);
            }
            // Type 14: home video item binding.
            case 14: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                MediaItemBinding5 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_video_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new HomeVideoItemViewHolder(context, binding);
            }
            // Type 15: video grid card binding, handed to the local video grid holder.
            case 15: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                BindingHolder2 binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_grid_item_card, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new LocalVideoGridViewHolder(context, binding);
            }
            // Type 16: recommended sites block, data bound.
            case 16: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                RecommendSitesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recommend_sites, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new RecommendSitesViewHolder(context, binding);
            }
            // Type 17: information item binding.
            case 17: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                InformationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.information_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new InformationViewHolder(context, binding);
            }
            // Type 18: home playback block; type 21 uses a separate item layout and holder.
            case 18: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                HomePlaybackBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_playback, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new HomePlaybackViewHolder(context, binding);
            }
            // Type 19: home library item binding.
            case 19: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                LibraryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_library_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new LibraryViewHolder(context, binding);
            }
            // Type 20: same layout and binding class as type 11, but a different holder.
            case 20: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                AddPlaylistBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewholder_add_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new AddVideoPlaylistHolder(context, binding);
            }
            // Type 21: home playback item binding.
            case 21: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                PlaybackBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_playback_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new PlaybackViewHolder(context, binding);
            }
            // Type 22: hidden folders row binding.
            case 22: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                FolderItemHiddenFoldersBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.folder_item_hidden_folders, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new AudioHiddenFolderViewHolder(context, binding);
            }
            // Type 23 is the last plain View branch; types 24 to 28 and the default all use data
            // binding.
            case 23: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(context).inflate(R.layout.viewholder_multiple_playlist, parent, false);
                Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                return new MultiplePlaylistViewHolder(context, view);
            }
            // Type 24: home video layout assigned to a binding type whose name differs from the
            // layout, so correctness still relies on the generated class matching that type.
            case 24: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                SearchListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_video, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new HomeVideoViewHolder(context, binding);
            }
            // Type 25: online search tips binding.
            case 25: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                OnlineSearchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.online_search_tips, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new OnlineSearchViewHolder(context, binding);
            }
            // Type 26: playlist operation binding.
            case 26: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                PlaylistOperationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_operation, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new PlaylistOperationViewHolder(context, binding);
            }
            // Type 27: last added title binding.
            case 27: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                LastAddedTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lastadd_title, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new LastAddedTitleViewHolder(context, binding);
            }
            // Type 28 is the highest explicit type; any larger value falls through to the default.
            case 28: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                VideoMultipleOperationGridItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_multiple_operation_grid_item, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new VideoMultipleOperationGridHolder(context, binding);
            }
            // Catches every unlisted value, including negatives, so createView never returns null
            // for an unknown type; such a type gets a folder title holder instead of an exception.
            default: {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(parent, "parent");
                BaseTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.folder_title, parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                return new FolderTitleViewHolder(context, binding);
            }
        }
    }
}
