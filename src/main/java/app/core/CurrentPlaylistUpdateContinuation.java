/*
 * Coroutine body that reacts to a current-playlist update event. invoke builds a fresh copy
 * through create, binding it to the given scope, and runs it at once with Unit. invokeSuspend
 * reads the playback history from PlaylistManager and, if there is any, launches a
 * PlaylistUpdateTask on the IO dispatcher inside that same scope.
 */
package app.core;

import com.tordevio.larkplayer.eventbus.CurrentPlayListUpdateEvent;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class CurrentPlaylistUpdateContinuation extends SuspendLambda implements Function2 {
  public final CurrentPlayListUpdateEvent event;
  
  public Object scope;
  
  public CurrentPlaylistUpdateContinuation(CurrentPlayListUpdateEvent event, Continuation continuation) {
    super(2, continuation);
    this.event = event;
  }
  
  @Override
  public final Object invoke(Object object, Object continuation) {
    CurrentPlaylistUpdateContinuation continuation2 = (CurrentPlaylistUpdateContinuation) create(object, (Continuation) continuation);
    Unit unit = Unit.INSTANCE;
    continuation2.invokeSuspend(unit);
    return unit;
  }
  
  @Override
  public final Continuation create(Object object, Continuation continuation) {
    CurrentPlaylistUpdateContinuation continuation2 = new CurrentPlaylistUpdateContinuation(event, continuation);
    // The scope is kept so invokeSuspend can launch its child work in it rather than in an
    // unrelated scope.
    continuation2.scope = object;
    return continuation2;
  }
  
  @Override
  public final Object invokeSuspend(Object object) {
    Intrinsics.throwOnFailure(object);
    CoroutineScope config = (CoroutineScope) this.scope;
    PlaylistManager manager = PlaylistManager.INSTANCE;
    ArrayList history = PlaylistManager.getHistory(0, 0);
    // With an empty history nothing is launched and the event is simply dropped.
    if (!history.isEmpty()) {
      AppUtils4.launchCoroutine(config, Dispatchers.getIO(), 0, new PlaylistUpdateTask(history, event, null), 2);
    }
    return Unit.INSTANCE;
  }
}
