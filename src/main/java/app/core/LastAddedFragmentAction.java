/*
 * A Kotlin coroutine block that reloads the last-added fragment's data each time it runs. invoke
 * uses create to build a new instance bound to the same fragment and runs it immediately.
 * invokeSuspend first rethrows any failed result, then calls loadData and completes without
 * suspending.
 */
package app.core;

import com.tordevio.v4.gui.fragment.LastAddedFragment;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class LastAddedFragmentAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final LastAddedFragment fragment;

  public LastAddedFragmentAction(LastAddedFragment lastAddedFragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = lastAddedFragment;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument is cast to CacheMap but is not otherwise used.
    return ((LastAddedFragmentAction) create((CacheMap) obj,
        (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new LastAddedFragmentAction(this.fragment, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Intrinsics.throwOnFailure(obj);
    int i = LastAddedFragment.START_OFFSET;
    this.fragment.loadData();
    return Unit.INSTANCE;
  }
}
