/*
 * Maps an integer view type, fixed when the factory is built, to one concrete list view holder,
 * and inflates that holder's layout on each createView call. Every branch rejects a null context
 * first, then a null parent. It then inflates with LayoutInflater.from(context), using parent as
 * the layout root without attaching to it. Types 4, 15 and the default branch hand their holder a
 * plain View. Every other type goes through DataBindingUtil and casts the result to the holder's
 * binding class. Any type outside 0 to 25 falls through to the default branch.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tordevio.larkvideo.feature.scan.PartialPermissionScanHolder;
import com.tordevio.larkvideo.feature.scan.PermissionScanAllowHolder;
import com.tordevio.larkvideo.feature.scan.PermissionTitleViewHolder;
import com.tordevio.larkvideo.feature.search.viewholder.SearchPermissionHeaderHolder;
import com.tordevio.larkvideo.fragment.main.holder.MainShortsViewHolder;
import com.tordevio.larkvideo.fragment.main.holder.MultipleShortsViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionCustomSpeedViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionDividerViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionEmptyViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionLoadingViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionMediaEditViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSpeedListLandscapeViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSpeedListViewHolder;
import com.tordevio.larkvideo.video.player.subcontent.widget.viewholder.OptionSubtitleSelectionViewHolder;
import com.tordevio.larkvideo.video.videolist.holder.FindMoreViewHolder;
import com.tordevio.v4.gui.fragment.DividerHolder;
import com.tordevio.v4.gui.fragment.bottomsheet.ModeItemViewHolder;
import com.tordevio.v4.gui.fragment.bottomsheet.OptionCustomPlaylistViewHolder;
import com.tordevio.v4.gui.fragment.media.MediaOverwriteViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioFolderManageViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomePlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.MultipleVideoPlaylistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistMediaHolder;
import com.tordevio.v4.gui.mixlist.viewholder.SearchAudioHeadViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.VideoNotFoundFooterHolder;
import com.tordevio.v4.gui.mixlist.viewholder.VideoSearchBarViewHolder;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Creates the view holder that belongs to the view type given at construction.
 */
public final class ViewHolderFactoryByType extends RegisteredViewFactory {

    /**
     * The type is set once in the constructor and read by every createView call, so one instance
     * always produces the same kind of holder.
     */
    public final int viewType;

    /**
     * No range check happens here; a value outside 0 to 25, such as 26 or -1, is accepted and
     * later served by the default branch.
     */
    public ViewHolderFactoryByType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Each call returns a new holder around a freshly inflated view, so nothing is cached or
     * shared between calls. A null argument ends in the exception thrown by
     * Intrinsics.throwParameterIsNullNPE, or in the NullPointerException from throw null if that
     * helper returns.
     */
    @Override
    public final ListItemViewHolder createView(Context context, ViewGroup viewGroup) {
        // Each case repeats the same two null checks. A new type needs its own case with those
        // checks, plus a layout whose generated binding class matches the cast.
        switch(viewType) {
            // Type 0 builds HomePlaylistViewHolder from home_playlist. The cast to TrendingBinding
            // throws ClassCastException if that layout's generated binding is an unrelated class.
            case 0:
                // context is checked before parent, so when both are null the reported name is
                // context.
                if (context == null) {
                    // The name passed in identifies which argument was missing.
                    Intrinsics.throwParameterIsNullNPE("context");
                    // In Java, throw null throws a NullPointerException, and it also ends the
                    // branch so no return value is needed after the helper call.
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    // Passing false leaves the new view detached, so the caller adds it, while
                    // parent still supplies its layout params. The trailing null means no binding
                    // component is given to DataBindingUtil.
                    return new HomePlaylistViewHolder(context, (TrendingBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.home_playlist, viewGroup, false, null));
                }
            // Type 1 inflates viewholder_search_bar into SearchBarBinding, with the same
            // context-then-parent checks as type 0.
            case 1:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new VideoSearchBarViewHolder(context, (SearchBarBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewholder_search_bar, viewGroup, false, null));
                }
            // Type 2 binds music_file_manage_found_item for VideoNotFoundFooterHolder. The default
            // branch inflates the same layout as a plain View for a different holder.
            case 2:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new VideoNotFoundFooterHolder(context, (MusicFileManageFoundItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.music_file_manage_found_item, viewGroup, false, null));
                }
            // Type 3 casts to BaseBinding, so search_audio_head's generated binding must be
            // BaseBinding or a subtype of it.
            case 3:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new SearchAudioHeadViewHolder(context, (BaseBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.search_audio_head, viewGroup, false, null));
                }
            // Type 4 skips DataBindingUtil and passes the View returned by LayoutInflater.inflate,
            // so its holder receives no binding object.
            case 4:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new MultipleVideoPlaylistViewHolder(context, LayoutInflater.from(context).inflate(R.layout.viewholder_multiple_video_playlist, viewGroup, false));
                }
            // Type 5 gives PlaylistMediaHolder a MediaItemBinding4 built from
            // viewholder_playlist_media.
            case 5:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new PlaylistMediaHolder(context, (MediaItemBinding4) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.viewholder_playlist_media, viewGroup, false, null));
                }
            // Type 6 binds item_media_overwrite_match for MediaOverwriteViewHolder.
            case 6:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new MediaOverwriteViewHolder(context, (MediaOverwriteBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_media_overwrite_match, viewGroup, false, null));
                }
            // Type 7 binds ope_divider for DividerHolder.
            case 7:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new DividerHolder(context, (OpeDividerBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ope_divider, viewGroup, false, null));
                }
            // Type 8 binds item_save_playlist for OptionCustomPlaylistViewHolder.
            case 8:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionCustomPlaylistViewHolder(context, (SavePlaylistItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_save_playlist, viewGroup, false, null));
                }
            // Type 9 binds mode_item for ModeItemViewHolder.
            case 9:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new ModeItemViewHolder(context, (ModeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.mode_item, viewGroup, false, null));
                }
            // Type 10 binds video_find_more_item for FindMoreViewHolder.
            case 10:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new FindMoreViewHolder(context, (VideoFindMoreItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.video_find_more_item, viewGroup, false, null));
                }
            // Type 11 binds option_loading for OptionLoadingViewHolder.
            case 11:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionLoadingViewHolder(context, (OptionLoadingBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_loading, viewGroup, false, null));
                }
            // Type 12 inflates option_custom_speed and casts it to MiniPlayerBinding, so that
            // layout's generated binding must be MiniPlayerBinding or a subtype.
            case 12:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionCustomSpeedViewHolder(context, (MiniPlayerBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_custom_speed, viewGroup, false, null));
                }
            // Type 13 and type 14 inflate the same option_speed_list layout into
            // ButtonBarBinding2. They differ only in the holder: the landscape speed list for 13
            // and the plain speed list for 14.
            case 13:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionSpeedListLandscapeViewHolder(context, (ButtonBarBinding2) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_speed_list, viewGroup, false, null));
                }
            // Type 14 reuses the layout and binding class of type 13 with the non-landscape
            // holder.
            case 14:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionSpeedListViewHolder(context, (ButtonBarBinding2) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_speed_list, viewGroup, false, null));
                }
            // Type 15, like type 4, gives its holder a plain View inflated from item_main_song
            // rather than a binding.
            case 15:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new PlaylistAudioViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_main_song, viewGroup, false));
                }
            // Type 16 binds option_subtitle_selection for OptionSubtitleSelectionViewHolder.
            case 16:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionSubtitleSelectionViewHolder(context, (OptionSubtitleSelectionBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_subtitle_selection, viewGroup, false, null));
                }
            // Type 17 binds option_video_info_edit for OptionMediaEditViewHolder.
            case 17:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionMediaEditViewHolder(context, (OptionVideoInfoEditBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_video_info_edit, viewGroup, false, null));
                }
            // Type 18 binds option_empty for OptionEmptyViewHolder.
            case 18:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionEmptyViewHolder(context, (OptionEmptyBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_empty, viewGroup, false, null));
                }
            // Type 19 casts to BindingBase, so option_divider's generated binding must extend it.
            case 19:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new OptionDividerViewHolder(context, (BindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.option_divider, viewGroup, false, null));
                }
            // Type 20 binds permission_manage_title for PermissionTitleViewHolder.
            case 20:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new PermissionTitleViewHolder(context, (PermissionManageTitleBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.permission_manage_title, viewGroup, false, null));
                }
            // Type 21 binds permission_scan_allow for PermissionScanAllowHolder.
            case 21:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new PermissionScanAllowHolder(context, (PermissionScanAllowBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.permission_scan_allow, viewGroup, false, null));
                }
            // Type 22 binds partial_permission_scan for PartialPermissionScanHolder.
            case 22:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new PartialPermissionScanHolder(context, (PartialPermissionScanBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.partial_permission_scan, viewGroup, false, null));
                }
            // Type 23 binds view_search_permission_header for SearchPermissionHeaderHolder.
            case 23:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new SearchPermissionHeaderHolder(context, (ViewSearchPermissionHeaderBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_search_permission_header, viewGroup, false, null));
                }
            // Type 24 binds multiple_shorts_item for MultipleShortsViewHolder.
            case 24:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new MultipleShortsViewHolder(context, (MultipleShortsItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.multiple_shorts_item, viewGroup, false, null));
                }
            // Type 25 binds main_shorts_item for MainShortsViewHolder, and is the highest type
            // with its own case.
            case 25:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    return new MainShortsViewHolder(context, (MainShortsItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.main_shorts_item, viewGroup, false, null));
                }
            // Every type without a case lands here, for example 26 or -1, and gets
            // AudioFolderManageViewHolder. Every branch either returns a new holder or throws, so
            // an unknown type never yields null.
            default:
                if (context == null) {
                    Intrinsics.throwParameterIsNullNPE("context");
                    throw null;
                }
                else if (viewGroup == null) {
                    Intrinsics.throwParameterIsNullNPE("parent");
                    throw null;
                }
                else {
                    // Unlike type 2, which binds music_file_manage_found_item through
                    // DataBindingUtil, this branch inflates the same layout as a plain View.
                    return new AudioFolderManageViewHolder(context, LayoutInflater.from(context).inflate(R.layout.music_file_manage_found_item, viewGroup, false));
                }
        }
    }
}
