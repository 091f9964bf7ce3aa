/*
 * A two-argument callback bound to a list item's holder and the media that item showed. Given the
 * media to actually play and a replace flag, it builds the play queue from the holder's playlist
 * and starts playback. It then reports the item's position and original media to the playlist's
 * click listener.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder;
import com.tordevio.v4.gui.model.PlaylistInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ReplaceMediaAction extends Lambda implements kotlin.jvm.functions.Function2 {
    public final AbsAudioViewHolder holder;
    public final MediaWrapper originMedia;

    public ReplaceMediaAction(AbsAudioViewHolder absAudioViewHolder, MediaWrapper mediaWrapper) {
        super(2);
        this.holder = absAudioViewHolder;
        this.originMedia = mediaWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MediaWrapper mediaWrapper = (MediaWrapper) obj;
        boolean replace = ((Boolean) obj2).booleanValue();
        // actualMedia must not be null; a null fails here with an NPE naming the parameter.
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNullNPE("actualMedia");
            throw null;
        }
        AbsAudioViewHolder absAudioViewHolder = this.holder;
        Object extra = absAudioViewHolder.getExtra();
        PlaylistFetchAction playlistFetchAction = null;
        // The queue comes from the holder's extra only when it is a PlaylistFetchAction with
        // playlist info. Any missing link yields an empty list.
        PlaylistFetchAction playlistFetchAction2 =
                extra instanceof PlaylistFetchAction ? (PlaylistFetchAction) extra : null;
        PlaylistInfo playlistInfo =
                playlistFetchAction2 == null ? null : playlistFetchAction2.playlistInfo;
        List<MediaWrapper> medias = playlistInfo == null ? null : playlistInfo.getMedias();
        if (medias == null) {
            medias = new ArrayList<>();
        }
        MediaWrapper mediaWrapper2 = this.originMedia;
        // With replace set, the actual media takes the original's slot, or goes first if the
        // original is absent. For example, [A,B,C] with origin B and actual X becomes [A,X,C];
        // with origin D it becomes [X,A,B,C].
        if (replace) {
            if (mediaWrapper2 == null) {
                Intrinsics.throwParameterIsNullNPE("originMedia");
                throw null;
            }
            int index = medias.indexOf(mediaWrapper2);
            if (index >= 0 && index < medias.size()) {
                medias.set(index, mediaWrapper);
            } else {
                medias.add(0, mediaWrapper);
            }
        }
        absAudioViewHolder.playMediaList(mediaWrapper, medias, false);
        // The extra is read again after playback starts. The listener is told even when replace is
        // false, and receives the original media, not the replacement.
        Object extra2 = absAudioViewHolder.getExtra();
        if (extra2 instanceof PlaylistFetchAction) {
            playlistFetchAction = (PlaylistFetchAction) extra2;
        }
        if (playlistFetchAction != null) {
            MediaClickListener mediaClickListener = playlistFetchAction.listener;
            if (mediaClickListener != null) {
                mediaClickListener.onMediaReplaced(absAudioViewHolder.getAdapterPosition(), mediaWrapper2);
            }
        }
        return Unit.INSTANCE;
    }
}
