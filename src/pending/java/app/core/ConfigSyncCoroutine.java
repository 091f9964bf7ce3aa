package app.core;

import kotlin.coroutines.Continuation;

import app.core.di0;
import app.core.e16;
import app.core.j85;
import kotlin.Unit;

/**
 * Runs one config sync step as a coroutine. invoke builds a fresh instance per call instead of
 * reusing this one.
 */
public final class ConfigSyncCoroutine extends j85 implements Callback2 {
    public final FolderSyncTarget target;

    public ConfigSyncCoroutine(FolderSyncTarget folderSyncTarget, Continuation continuation) {
        super(2, continuation);
        this.target = folderSyncTarget;
    }

    @Override
    public final Continuation j(Object obj, Continuation continuation) {
        return new ConfigSyncCoroutine(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConfigSyncCoroutine configSyncCoroutine = (ConfigSyncCoroutine) j((di0) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        configSyncCoroutine.l(unit);
        return unit;
    }

    /**
     * Scan folders are collected before onSynced, so the target is notified only after collection
     * returns without throwing.
     */
    @Override
    public final Object l(Object obj) {
        e16.k0(obj);
        AppContainer.instance.getComponent().module.config.getClass();
        MediaMap mediaMap = new MediaMap();
        AudioFolderCache audioFolderCache = FolderConstants.lazyInstance;
        BoundedBufferFactory.getDefault().getClass();
        mediaMap.putAll(FolderConstants.collectScanFolders(new PathFilter(), true));
        this.target.onSynced();
        return Unit.INSTANCE;
    }
}
