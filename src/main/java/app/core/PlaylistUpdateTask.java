/*
 * Coroutine body that starts playback of a media list. It marks the first media with flag 2,
 * stores the list size in the event's updateType, and passes the list and event to
 * CommonUtils.playMediaList. invoke builds a fresh copy for each call, runs it at once and returns
 * Unit.
 */
package app.core;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class PlaylistUpdateTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ArrayList<MediaWrapper> $mediaList;
    public final CurrentPlayListUpdateEvent $updateEvent;

    public PlaylistUpdateTask(ArrayList<MediaWrapper> list, CurrentPlayListUpdateEvent currentPlayListUpdateEvent, Continuation continuation) {
        super(2, continuation);
        this.$mediaList = list;
        this.$updateEvent = currentPlayListUpdateEvent;
    }

    @Override
    public final Object invoke(Object item, Object completion) {
        PlaylistUpdateTask item2 = (PlaylistUpdateTask) this.create((kotlinx.coroutines.CoroutineScope) item, (Continuation) completion);
        Unit item3 = Unit.INSTANCE;
        item2.invokeSuspend(item3);
        return item3;
    }

    @Override
    public final Continuation create(Object item, Continuation continuation) {
        return new PlaylistUpdateTask(this.$mediaList, this.$updateEvent, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Intrinsics.throwOnFailure(result);
        ArrayList<MediaWrapper> list = this.$mediaList;
        // The list must not be empty, or get(0) throws IndexOutOfBoundsException.
        list.get(0).addFlag(2);
        // updateType gets the list size, so a five-item list gives 5.
        $updateEvent.updateType = list.size();
        CommonUtils.playMediaList(list, new Integer(0), false, new Integer(1), $updateEvent);
        return Unit.INSTANCE;
    }
}
