/*
 * Coroutine block. invoke makes a fresh copy bound to the given continuation and runs it at once.
 * The run loads the media, keeps what the filter value would leave out, and posts the result to
 * lengthLiveData.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Coroutine step that lists the songs that the given filter value would leave out and hands them
 * to the model's lengthLiveData.
 */
public final class FilterScanBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScanFilterViewModel viewModel;
    public final int value;

    public FilterScanBlock(ScanFilterViewModel viewModel, int value, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance built by create, so no run shares a continuation with
        // another.
        return ((FilterScanBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FilterScanBlock(this.viewModel, this.value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result handed in is rethrown before any work is done.
        Intrinsics.throwOnFailure(obj);
        // postValue can be called from any thread; observers get the list on the main thread.
        this.viewModel.lengthLiveData.postValue(this.viewModel.filterMedia(this.value, this.viewModel.loadMedia()));
        return Unit.INSTANCE;
    }
}
