/*
 * A coroutine body that reads the current song list from songsProvider, turns it into list items
 * for the scan-filter screen and posts them to the view model's filteredItems. Video items come
 * from MediaFactory.createVideoItems. Audio items come from createAudioItems, with a playlist
 * action wrapping a copy of the songs. A null or empty list posts an empty list. invoke builds a
 * fresh instance through create and runs it at once, carrying over the same provider, view model
 * and mode.
 */
package app.core;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import android.os.Bundle;

import com.tordevio.v4.gui.mixlist.viewholder.AbsAudioViewHolder;
import com.tordevio.v4.gui.mixlist.viewholder.AbsVideoViewHolder;
import com.tordevio.v4.gui.model.PlaylistInfo;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FilteredPlaylistLoader extends SuspendLambda implements Function2 {
    public final Function0 songsProvider;
    public final ScanFilterViewModel viewModel;
    public final boolean isVideo;

    public FilteredPlaylistLoader(Function0 songsProvider, ScanFilterViewModel viewModel, boolean isVideo, Continuation continuation) {
        super(2, continuation);
        this.songsProvider = songsProvider;
        this.viewModel = viewModel;
        this.isVideo = isVideo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List result;
        // Rethrows if the resume value carries a failure, before any work is done.
        KotlinChecks.throwOnFailure(obj);
        // The provider is called on each run, so the items reflect the list at the time the
        // coroutine runs, not when it was built.
        List items = (List) this.songsProvider.invoke();
        if (items != null && !items.isEmpty()) {
            if (this.isVideo) {
                Bundle bundle = AbsVideoViewHolder.sharedArgs;
                result = MediaFactory.createVideoItems(items, "video_scan_filter_setting", new PlaylistExposureTask(), 2, 16);
            } else {
                int defaultValue = AbsAudioViewHolder.DEFAULT_VALUE;
                // toMutableList gives the playlist its own copy of the items, so it does not share
                // the provider's list.
                result = MediaFactory.createAudioItems(items, "music_scan_filter_setting", 11,
                        new PlaylistFetchAction(new PlaylistInfo(null, AppGlobals.appContext.getString(R.string.audio_filter), CollectionsKt.toMutableList(items), null, Integer.valueOf(0),
                                null, null), null, null));
            }
        } else {
            result = EmptyList.INSTANCE;
        }
        // Every run posts exactly once, the empty list included.
        this.viewModel.filteredItems.postValue(result);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The work is done by the new instance from create, so this object only serves as a
        // template.
        return ((FilteredPlaylistLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScanFilterViewModel model = viewModel;
        boolean video = isVideo;
        return new FilteredPlaylistLoader(songsProvider, model, video, continuation);
    }
}
