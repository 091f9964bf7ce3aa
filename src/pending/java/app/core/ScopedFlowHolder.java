package app.core;

import kotlinx.coroutines.CompletableJob;
import kotlin.coroutines.CoroutineContext;

/**
 * Exposes the repository's media flow as a state flow shared in its own scope on the Default
 * dispatcher.
 */
public final class ScopedFlowHolder {
    public static volatile ScopedFlowHolder INSTANCE;

    public static final MediaFactory mutex = new MediaFactory();

    public final StateFlowWrapper flowHolder;

    public ScopedFlowHolder(MediaRepository repository) {
        CompletableJob job = CoreUtils.createJob();
        CoroutineDispatcher2 dispatcher = Dispatchers.Default;
        CoroutineContextHolder scoped2 = CoreUtils.createScope(AppVersions.plusContext(job, dispatcher));

        TransformingFlow mappedFlow = AppVersions.asLifecycleFlow(repository.localSource.mediaFlow,
                WrapperMapper.INSTANCE);

        NetworkStateMonitor sharedResult = Checks.toSharedFlow(mappedFlow);
        final CoroutineContext context = (CoroutineContext) sharedResult.lock;
        SuspendTransformer suspendLambda = (SuspendTransformer) sharedResult.handler;

        SharingStartedMode started = UrlCodec.highPriorityFlag;
        // The state flow holds an empty list until the first upstream emission.
        CacheMap cache = new CacheMap(SingletonList.INSTANCE, CacheState.DEFAULT);
        kotlinx.coroutines.flow.a_2 stateFlow = StateFlows.create(cache);
        final boolean isLowPriority = Intrinsics.areEqual(started, UrlCodec.lowPriorityFlag);

        // Strategy is 1 for the low-priority start mode and 4 otherwise, so the CoroutineJob
        // branch runs.
        int strategy = isLowPriority ? 1 : 4;
        FlowSharingBlock collect = new FlowSharingBlock(started, suspendLambda, stateFlow, cache, null);
        CoroutineContext parent = scoped2.getCoroutineContext();

        // Falls back to the default dispatcher when the merged context has no interceptor.
        CoroutineContext merged = CoroutineUtils.foldContexts(parent, context, true);
        if (merged != dispatcher && merged.get(UrlCodec.sessionFactory) == null) {
            merged = merged.plus(dispatcher);
        }

        if (strategy == 0) {
            throw null;
        }

        CoroutineBase coroutine = (strategy == 2)
            ? new ScopedCoroutineJob(merged, collect)
            : new CoroutineJob(merged, true);

        coroutine.startCoroutine(strategy, coroutine, collect);
        flowHolder = new StateFlowWrapper(stateFlow);
    }
}
