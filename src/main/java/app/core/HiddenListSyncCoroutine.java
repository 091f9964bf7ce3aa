/*
 * Suspend lambda that applies a prepared hidden-list result to a HiddenListViewModel. When run, it
 * stores index in ChartDataRef.filterMusicCount, posts the list to the items live data, then
 * builds a SelectState from the checked count and the select-all state and posts it to the
 * selection live data. invoke makes a fresh instance bound to the given continuation and runs its
 * body at once with Unit.
 */
package app.core;

import com.tordevio.v4.gui.viewmodels.HiddenListViewModel;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class HiddenListSyncCoroutine extends SuspendLambda implements Function2 {
    public final int index;
    public final HiddenListViewModel mode;
    public final List value;

    public HiddenListSyncCoroutine(int index, HiddenListViewModel model, List list, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.mode = model;
        this.value = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured index, view model and list into a new instance, so every
        // invocation runs with its own state.
        HiddenListSyncCoroutine coroutine = (HiddenListSyncCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HiddenListSyncCoroutine(index, mode, value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        // The hidden song count is stored before the rows change.
        ChartDataRef.filterMusicCount = index;
        mode.getItemsLiveData().setValue(value);
        // Built only after the new list is posted; the third SelectState argument is always false
        // here.
        SelectState state = new SelectState(mode.getCheckedCount(), mode.updateSelectAllState(), false);
        mode.getSelectionLiveData().setValue(state);
        return Unit.INSTANCE;
    }
}
