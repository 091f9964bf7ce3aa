/*
 * Routes a long press on a list item to one of eight view-holder types, chosen by the kind code.
 * The holder is cast to that type and must not be null. Returning true consumes the press.
 * Returning false leaves it unconsumed, which happens for playlist, album-artist, audio,
 * audio-folder and local-video holders. The media-list holders pass the press on only when their
 * extra is a PlaylistExposureTask with a listener and the item is present.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.privacy.viewholder.PrivacyVideoViewHolder;
import com.tordevio.larkvideo.fragment.main.holder.MainShortsViewHolder;
import com.tordevio.v4.gui.fragment.multiple.AbsMultipleOperationFragment;
import com.tordevio.v4.gui.mixlist.viewholder.AbsAlbumArtistViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AudioFolderViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.HomeVideoItemViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoGridViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.LocalVideoViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistViewHolder;


public final class HolderLongClickListener implements View.OnLongClickListener {
    /**
     * Kinds 0–7 have their own branches, and any other value is treated as a playlist holder.
     */
    public final int kind;

    public final ListItemViewHolder viewHolder;

    public HolderLongClickListener(ListItemViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch(this.kind) {
            // A playlist holder treats a long press as an ordinary item click.
            default:
                PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) this.viewHolder;
                int i = PlaylistViewHolder.VIEW_TYPE;
                if (playlistViewHolder != null) {
                    Intrinsics.checkNotNull(view);
                    playlistViewHolder.onItemClicked(view);
                    return false;
                }
                // A null holder never returns normally: after Intrinsics.throwParameterIsNullNPE the branch throws.
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 0:
                PrivacyVideoViewHolder privacyVideoViewHolder = (PrivacyVideoViewHolder) this.viewHolder;
                int i2 = PrivacyVideoViewHolder.INITIAL_VALUE;
                if (privacyVideoViewHolder != null) {
                    Context context = view.getContext();
                    // The source is set to privacy_folder before the deep-link bundle reads it
                    // back.
                    privacyVideoViewHolder.setSource("privacy_folder");
                    Object extra2 = privacyVideoViewHolder.getExtra();
                    // An extra that isn't a PopupButtonClickAction turns the press into a no-op, but it is
                    // still consumed.
                    PopupButtonClickAction playlistExtra = extra2 instanceof PopupButtonClickAction ? (PopupButtonClickAction) extra2 : null;
                    if (playlistExtra != null) {
                        AppUtils companion = MultipleOperationFragment.sizeSpec;
                        PlaylistManager playlistManager = PlaylistManager.INSTANCE;
                        companion.replaceStaticList(PlaylistManager.getPlaylistItems());
                        // A negative first-visible position is clamped to 0. For example, −1
                        // becomes 0.
                        int i3 = playlistExtra.playerController.firstVisiblePosition;
                        if (i3 < 0) {
                            i3 = 0;
                        }
                        // Opens the privacy multi-select screen through a deep link. The bundle
                        // carries the animation array, no mini player, the source, the holder's
                        // adapter position as index, and the first visible position.
                        EventParamsBuilder intent = AppUtils6.buildDeepLink("larkplayer://video/privacy_operation");
                        Bundle bundle = new Bundle();
                        bundle.putIntArray("anim_array_key", FragmentSource.DEFAULT_ANIM_ARRAY);
                        bundle.putBoolean("mini_player_key", false);
                        bundle.putString("key_source", privacyVideoViewHolder.getSource());
                        int defaultIndex = AbsMultipleOperationFragment.DEFAULT_INDEX;
                        bundle.putInt("index", privacyVideoViewHolder.getBindingAdapterPosition());
                        bundle.putInt("first_visible", i3);
                        intent.extraBundle = bundle;
                        Analytics3.Companion.dispatchInterceptors(context, new EventParams(intent));
                    }
                    return true;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 1:
                MainShortsViewHolder mainShortsViewHolder = (MainShortsViewHolder) this.viewHolder;
                int i4 = MainShortsViewHolder.DEFAULT_INDEX;
                if (mainShortsViewHolder != null) {
                    // Only forwards when the item is present and the extra has a listener. The
                    // press is consumed either way.
                    if (mainShortsViewHolder.getExtra() instanceof PlaylistExposureTask) {
                        Object extra4 = mainShortsViewHolder.getExtra();
                        PlaylistExposureTask playlistExposureTask2 = extra4 instanceof PlaylistExposureTask ? (PlaylistExposureTask) extra4 : null;
                        MediaWrapper mediaWrapper = (MediaWrapper) mainShortsViewHolder.item;
                        if (mediaWrapper != null && playlistExposureTask2 != null) {
                            MediaClickListener mediaClickListener = playlistExposureTask2.listener;
                            if (mediaClickListener != null) {
                                mediaClickListener.onMediaLongClick(mediaWrapper);
                            }
                        }
                    }
                    return true;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 2:
                AbsAlbumArtistViewHolder absAlbumArtistViewHolder = (AbsAlbumArtistViewHolder) this.viewHolder;
                int i9 = AbsAlbumArtistViewHolder.VIEW_TYPE;
                if (absAlbumArtistViewHolder != null) {
                    // Opens the more menu and leaves the press unconsumed.
                    absAlbumArtistViewHolder.onMoreClick();
                    return false;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 3:
                AbsAudioViewHolder absAudioViewHolder = (AbsAudioViewHolder) this.viewHolder;
                int i10 = AbsAudioViewHolder.VIEW_TYPE;
                if (absAudioViewHolder != null) {
                    Intrinsics.checkNotNull(view);
                    // A long press behaves like a plain item click.
                    absAudioViewHolder.onItemClick(view);
                    return false;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 4:
                AudioFolderViewHolder audioFolderViewHolder = (AudioFolderViewHolder) this.viewHolder;
                int i5 = AudioFolderViewHolder.DEFAULT_INDEX;
                if (audioFolderViewHolder != null) {
                    Intrinsics.checkNotNull(view);
                    // Opens multiple-operation mode from the pressed view.
                    audioFolderViewHolder.openMultipleOperation(view);
                    return false;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 5:
                HomeVideoItemViewHolder homeVideoItemViewHolder = (HomeVideoItemViewHolder) this.viewHolder;
                int i6 = HomeVideoItemViewHolder.VIEW_TYPE;
                if (homeVideoItemViewHolder != null) {
                    // Same rule as the shorts holder: it forwards only with an item, a
                    // PlaylistExposureTask extra and a listener, and it always consumes the press.
                    Object extra6 = homeVideoItemViewHolder.getExtra();
                    PlaylistExposureTask playlistExposureTask4 = extra6 instanceof PlaylistExposureTask ? (PlaylistExposureTask) extra6 : null;
                    MediaWrapper mediaWrapper3 = (MediaWrapper) homeVideoItemViewHolder.item;
                    if (mediaWrapper3 != null && playlistExposureTask4 != null && playlistExposureTask4.listener != null) {
                        playlistExposureTask4.listener.onMediaLongClick(mediaWrapper3);
                    }
                    return true;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 6:
                LocalVideoGridViewHolder localVideoGridViewHolder = (LocalVideoGridViewHolder) this.viewHolder;
                int i7 = LocalVideoGridViewHolder.VIEW_TYPE;
                if (localVideoGridViewHolder != null) {
                    Intrinsics.checkNotNull(view);
                    // Forwards the long press to the extra's listener when all three are present.
                    // Otherwise it does nothing but still consumes the press.
                    Object extra5 = localVideoGridViewHolder.getExtra();
                    PlaylistExposureTask playlistExposureTask3 = extra5 instanceof PlaylistExposureTask ? (PlaylistExposureTask) extra5 : null;
                    if (playlistExposureTask3 != null) {
                        MediaClickListener mediaClickListener2 = playlistExposureTask3.listener;
                        if (mediaClickListener2 != null) {
                            MediaWrapper mediaWrapper2 = (MediaWrapper) localVideoGridViewHolder.item;
                            if (mediaWrapper2 != null) {
                                mediaClickListener2.onMediaLongClick(mediaWrapper2);
                            }
                        }
                    }
                    return true;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
            case 7:
                LocalVideoViewHolder localVideoViewHolder = (LocalVideoViewHolder) this.viewHolder;
                int i8 = LocalVideoViewHolder.DEFAULT_VIEW_TYPE;
                if (localVideoViewHolder != null) {
                    // A ClearSearchHistoryEvent is posted on the event bus before the more menu
                    // opens.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ClearSearchHistoryEvent());
                    Intrinsics.checkNotNull(view);
                    localVideoViewHolder.onMoreClick(view);
                    return false;
                }
                Intrinsics.throwParameterIsNullNPE("this$0");
                throw null;
        }
    }
}
