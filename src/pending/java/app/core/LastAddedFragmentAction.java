package app.core;

import com.tordevio.v4.gui.fragment.LastAddedFragment;

import kotlin.coroutines.Continuation;

import app.core.e16;
import app.core.j85;
import app.core.qp1;
import kotlin.Unit;

/**
 * Coroutine block that reloads the fragment's data. j copies it onto a new continuation, and h
 * runs that copy; the CacheMap argument is cast but not kept.
 */
public final class LastAddedFragmentAction extends j85 implements qp1 {

  public final LastAddedFragment fragment;

  public LastAddedFragmentAction(LastAddedFragment lastAddedFragment, Continuation continuation) {
    super(2, continuation);
    this.fragment = lastAddedFragment;
  }

  @Override
  public final Object h(Object obj, Object obj2) {
    return ((LastAddedFragmentAction) j((CacheMap) obj,
        (Continuation) obj2)).l(Unit.INSTANCE);
  }

  @Override
  public final Continuation j(Object obj, Continuation continuation) {
    return new LastAddedFragmentAction(this.fragment, continuation);
  }

  @Override
  public final Object l(Object obj) {
    e16.k0(obj);
    int i = LastAddedFragment.START_OFFSET;
    this.fragment.loadData();
    return Unit.INSTANCE;
  }
}
