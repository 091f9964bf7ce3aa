/*
 * Coroutine body that publishes a given list as the view model's items. invoke builds a fresh copy
 * through create and runs it with Unit. invokeSuspend rethrows a failed resume result, then sets
 * itemsData to the list.
 */
package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlaylistInsertCoroutine extends SuspendLambda
    implements Function2 {
  public final List items;
  public final BaseViewModel owner;

  public PlaylistInsertCoroutine(BaseViewModel baseViewModel, List list, Continuation continuation) {
    super(2, continuation);
    this.owner = baseViewModel;
    this.items = list;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    PlaylistInsertCoroutine coroutine =
        (PlaylistInsertCoroutine)
            create((HasPlaybackConfig) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The argument object is not kept; every copy shares the same owner and list.
    return new PlaylistInsertCoroutine(this.owner, this.items, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    RuntimeChecks.throwOnFailure(obj);
    this.owner.itemsData.setValue(this.items);
    return Unit.INSTANCE;
  }
}
