/*
 * A coroutine body that replaces the play queue with the favourites list. invoke builds a fresh
 * copy through create, carrying the same three fields, and runs invokeSuspend on it. invokeSuspend
 * compares the two lists with equals, works out a start index from the current media, and hands
 * the favourites to CommonUtils.playMediaList. The event goes along with the list.
 */
package app.core;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Makes the favourites the play queue when the queue differs from them: playback goes on from the
 * current media's place in the favourites (or the first one), playing only if it played before.
 */
public final class CurrentPlayListUpdateWork extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List favorites;
    public final List queue;
    public final CurrentPlayListUpdateEvent event;

    public CurrentPlayListUpdateWork(List favorites, List queue, CurrentPlayListUpdateEvent event, Continuation continuation) {
        super(2, continuation);
        this.favorites = favorites;
        this.queue = queue;
        this.event = event;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each run gets its own instance bound to the given continuation. p0 is cast to
        // CoroutineScope, but create does not use it.
        return ((CurrentPlayListUpdateWork) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new CurrentPlayListUpdateWork(this.favorites, this.queue, this.event, continuation);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        // A failure passed in as the resume value is rethrown here, before any work is done.
        RuntimeChecks.throwOnFailure(data);
        if (!this.favorites.equals(this.queue)) {
            MediaWrapper current = PlaybackManager2.getCurrentMedia();
            // indexOf gives -1 when the current media is not a favourite, and max turns that into
            // 0. With favourites [a, b, c], current c gives 2; current d gives -1, so play starts
            // at 0.
            int index = current != null ? Math.max(0, this.favorites.indexOf(current)) : 0;
            // The event is given the favourites' count before it is passed to playMediaList.
            this.event.updateType = this.favorites.size();
            CommonUtils.playMediaList(this.favorites, index, PlaybackManager2.isPlaying(), null, this.event);
        }
        return Unit.INSTANCE;
    }
}
