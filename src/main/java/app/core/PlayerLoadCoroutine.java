/*
 * Coroutine body that publishes a SelectableListFragment's items to pendingState and a new
 * SelectState to selectionState. invoke builds a fresh instance through create, then runs it with
 * Unit. Each call therefore starts from a new object that shares only the fragment.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PlayerLoadCoroutine extends SuspendLambda implements TwoArgFunction {

    public final SelectableListFragment source;

    public PlayerLoadCoroutine(SelectableListFragment selectableListFragment, Continuation continuation) {
        super(2, continuation);
        this.source = selectableListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PlayerLoadCoroutine playerLoadCoroutine = (PlayerLoadCoroutine) create((HasPlaybackConfig) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        playerLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlayerLoadCoroutine(this.source, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value is checked before any fragment state is read.
        AppUtils3.throwOnFailure(obj);
        SelectableListFragment selectableListFragment = this.source;
        selectableListFragment.pendingState.postValue(selectableListFragment.items);
        // Item count and layout mode are computed when the body runs, not when the coroutine was
        // created, and false is always the third SelectState argument.
        selectableListFragment.selectionState.postValue(new SelectState(selectableListFragment.getItemCount(), selectableListFragment.computeLayoutMode(), false));
        return Unit.INSTANCE;
    }
}
