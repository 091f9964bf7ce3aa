/*
 * Coroutine body that rebuilds a MediaMap from StorageScanner's scan folders and then tells the
 * FolderSyncTarget it has synced. Each invoke makes a fresh instance through create and runs
 * invokeSuspend directly with Unit. The body has no suspension points, so it runs to the end
 * within that one call.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ConfigSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FolderSyncTarget target;

    public ConfigSyncCoroutine(FolderSyncTarget folderSyncTarget, Continuation continuation) {
        super(2, continuation);
        this.target = folderSyncTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfigSyncCoroutine(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfigSyncCoroutine configSyncCoroutine = (ConfigSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        configSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the body is resumed with a failed Result.
        Intrinsics.throwOnFailure(obj);
        MediaRepository.lock.getSharedComponent().cacheSource.getClass();
        MediaMap mediaMap = new MediaMap();
        kotlin.Lazy audioFolderCache = StorageScanner.lazyInstance;
        AppHelper.getSharedValue().getClass();
        mediaMap.putAll(StorageScanner.collectScanFolders(new ScanFilter2(), true));
        // onSynced runs only after collectScanFolders has returned, on the same thread that runs
        // this body.
        this.target.onSynced();
        return Unit.INSTANCE;
    }
}
