package app.core;

import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment;
import com.tordevio.larkplayer.gui.helpers.MediaComparators;
import com.tordevio.larkplayer.media.MediaWrapperUtils;
import com.tordevio.larkplayer.media.PlaylistWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import rx.Subscriber;
import rx.observers.SafeSubscriber;
import rx.subjects.Subject;

public final class PlaylistLoader implements ObservableSource {
    public final int kind;
    public final Object source;

    public PlaylistLoader(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    public final void emitPlaylist(Subscriber subscriber) {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                if (subscriber == null) {
                    Intrinsics.throwParameterIsNullNPE("subscriber");
                    throw null;
                }
                AudioPlaylistFragment audioPlaylistFragment = (AudioPlaylistFragment) obj;
                List list = null;
                String screenName = audioPlaylistFragment.screenName;
                if (screenName != null) {
                    switch (screenName) {
                        case "/audio/artists/playlist":
                            list = MediaWrapperUtils.filterByArtist(audioPlaylistFragment.playlistName, PlaylistManager.INSTANCE.getMediaList(true));
                            break;
                        case "/audio/sencondary/album":
                            list = MediaWrapperUtils.filterByAlbum(audioPlaylistFragment.playlistName, PlaylistManager.INSTANCE.getMediaList(true));
                            break;
                        case "/audio/sencondary/playlist/favorites":
                            List favoriteMedia = PlaylistManager.INSTANCE.getFavoriteMedia();
                            AtomicHelper.sortList(favoriteMedia, Collections.reverseOrder(MediaComparators.create(4)));
                            list = favoriteMedia;
                            break;
                        case "/audio/sencondary/playlist/most":
                            list = PlaylistManager.INSTANCE.getMostPlayed(1);
                            break;
                        case "/audio/sencondary/playlist/recent":
                            list = PlaylistManager.INSTANCE.getHistory(100, 1);
                            break;
                        case "/audio/sencondary/playlist/alvatix":
                            list = PlaylistManager.INSTANCE.getFolderMedia(true);
                            break;
                        default:
                            break;
                    }
                }
                PlaylistWrapper playlistWrapper = list == null ? PlaylistManager.INSTANCE.getPlaylist(1, audioPlaylistFragment.playlistName) : new PlaylistWrapper(1, audioPlaylistFragment.playlistName, list);
                audioPlaylistFragment.mediaWrapperList = playlistWrapper != null ? playlistWrapper.getPlayableMediaList() : new ArrayList<>();
                subscriber.onNext(playlistWrapper);
                subscriber.onCompleted();
                return;
            case 2:
                ((ObservableSource) obj).call(new MappingSubscriber(subscriber));
                return;
            case 3:
                SafeSubscriber safeSubscriber = new SafeSubscriber(subscriber);
                subscriber.add(safeSubscriber);
                ((Subject) obj).subscribe(safeSubscriber);
                return;
            default:
                subscriber.setProducer(DebugFlags2.ENABLED ? new rx.internal.producers.SingleProducer(subscriber, obj) : new ActionWrapper(5, subscriber, obj));
                return;
        }
    }

    @Override
    public final void call(Object obj) {
        switch (this.kind) {
            case 0:
                emitPlaylist((Subscriber) obj);
                return;
            case 2:
                emitPlaylist((Subscriber) obj);
                return;
            case 3:
                emitPlaylist((Subscriber) obj);
                return;
            default:
                emitPlaylist((Subscriber) obj);
                return;
        }
    }
}
