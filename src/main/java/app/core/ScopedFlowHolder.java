/*
 * Exposes the repository's local media flow, mapped through WrapperMapper, as a StateFlow. The
 * StateFlow is shared in a scope of its own on the default dispatcher and starts from an empty
 * cache map.
 */
package app.core;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ScopedFlowHolder {
    public static volatile ScopedFlowHolder INSTANCE;

    public static final MediaFactory mutex = new MediaFactory();

    public final StateFlowWrapper flowHolder;

    public ScopedFlowHolder(MediaRepository repository) {
        CompletableJob job = CoreUtils.createJob();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The scope has its own job, so its collection is independent of any caller's scope.
        CoroutineContextHolder scoped2 = CoreUtils.createScope(job.plus(dispatcher));

        SuspendTransformer mediaFlow = (collector, continuation) -> repository.localSource.getFlow().collect(collector, continuation);
        TransformingFlow mappedFlow = new TransformingFlow(mediaFlow, WrapperMapper.INSTANCE);
        // Adapts TransformingFlow to a Flow by forwarding each transformed value to the collector.
        Flow upstream = (collector, continuation) -> mappedFlow.transform(collector::emit, continuation);

        SharingStartedMode started = UrlCodec.highPriorityFlag;
        // The state flow holds an empty map until the first upstream emission.
        CacheMap cache = new CacheMap(MapsKt.emptyMap(), MediaCacheUnchanged.INSTANCE);
        final boolean isLowPriority = Intrinsics.areEqual(started, UrlCodec.lowPriorityFlag);
        // Eager sharing starts collecting at once and is used only when the mode equals
        // lowPriorityFlag; lazy sharing starts on the first subscriber and then keeps running.
        SharingStarted sharing = isLowPriority ? SharingStarted.Companion.getEagerly() : SharingStarted.Companion.getLazily();

        StateFlow stateFlow = FlowKt.stateIn(upstream, scoped2, sharing, cache);
        flowHolder = new StateFlowWrapper(stateFlow);
    }
}
