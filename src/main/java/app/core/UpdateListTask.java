/*
 * A coroutine body that posts a ready list to the model's folders value. invoke makes a fresh copy
 * through create and runs it, so each run has its own continuation.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine step that shows the rows built by FolderScanTask on the folder scan settings page.
 */
public final class UpdateListTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanFoldersViewModel model;
    public final List items;

    public UpdateListTask(ScanFoldersViewModel model, List items, Continuation continuation) {
        // The arity 2 matches Function2: a receiver and a continuation.
        super(2, continuation);
        this.model = model;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateListTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateListTask(this.model, this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result passed in on resume is rethrown before the model is touched.
        Intrinsics.throwOnFailure(obj);
        // The whole list is replaced at once. The body never suspends, so it finishes on its first
        // call.
        this.model.foldersLiveData.setValue(this.items);
        return Unit.INSTANCE;
    }
}
