/*
 * Coroutine body that gathers the favorite media and the stored play info, then hands both to
 * follow-up work on the IO dispatcher. invoke builds a fresh instance through create, which stores
 * the coroutine scope on it, and runs invokeSuspend once. invokeSuspend sorts the favorites and
 * launches CurrentPlayListUpdateWork in that scope with both lists and the event.
 */
package app.core;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;
import com.tordevio.larkplayer.gui.helpers.MediaComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlin.Unit;

public final class CurrentPlayListUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CurrentPlayListUpdateEvent event;
    /**
     * Coroutine scope stored by create; invokeSuspend reads it back to launch the follow-up work.
     */
    public Object scope;

    public CurrentPlayListUpdateContinuation(CurrentPlayListUpdateEvent event, Continuation continuation) {
        super(2, continuation);
        this.event = event;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invokeSuspend has no suspension point here, so invoke runs it directly on the new
        // instance and returns Unit itself.
        CurrentPlayListUpdateContinuation p11 = (CurrentPlayListUpdateContinuation) create((CoroutineScope) p0, (Continuation) p1);
        Unit x = Unit.INSTANCE;
        p11.invokeSuspend(x);
        return x;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        CurrentPlayListUpdateContinuation cont = new CurrentPlayListUpdateContinuation(this.event, continuation);
        cont.scope = p0;
        return cont;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineEntrance.throwOnFailure(data);
        CoroutineScope di = (CoroutineScope) this.scope;
        PlaylistManager nv = PlaylistManager.INSTANCE;
        ArrayList list = PlaylistManager.getFavoriteMedia();
        // Sorts in place using the reverse of comparator 4, so the list is already ordered when it
        // is handed to the follow-up work.
        Collections.sort(list, Collections.reverseOrder(MediaComparators.create(4)));
        List list1 = PlaybackStateStore.getPlayInfo();
        MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
        // Both lists are read on the calling dispatcher but processed on IO, and the event travels
        // with them.
        Checks.launchCoroutine(di, Dispatchers.getIO(), 0, new CurrentPlayListUpdateWork(list, list1, this.event, null), 2);
        return Unit.INSTANCE;
    }
}
