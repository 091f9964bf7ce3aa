package app.core;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Coroutine body, run off the main thread, that works out each folder's total duration once so
 * that the grid reads it from the cache.
 */
public final class FolderLoadTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List dataList;

    public FolderLoadTask(List dataList, Continuation continuation) {
        super(2, continuation);
        this.dataList = dataList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FolderLoadTask block = (FolderLoadTask) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FolderLoadTask(this.dataList, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        RuntimeChecks.throwOnFailure(obj);
        for (Object item : this.dataList) {
            if (item instanceof MediaFolderItem) {
                ((MediaFolderItem) item).getTotalDuration();
            }
        }
        return Unit.INSTANCE;
    }
}
