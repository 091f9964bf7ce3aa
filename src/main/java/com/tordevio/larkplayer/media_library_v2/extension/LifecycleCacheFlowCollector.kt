/*
 * Suspends the caller for the whole life of a lifecycle. It first launches one MediaScanTask over
 * the flow, then registers an observer that launches a LifecycleCollectTask for every lifecycle
 * event. All these tasks share the same cache list, Mutex and ActiveRef flag, and the event tasks
 * also get the start and stop events derived from collectFor. The suspension ends on ON_DESTROY,
 * and the finally block then cancels the scan job and removes the observer.
 */
package com.tordevio.larkplayer.media_library_v2.extension

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.LifecycleEventObserver as LifecycleEventListener
import androidx.lifecycle.LifecycleOwner
import app.core.ActiveRef
import app.core.CollectorRef
import app.core.JobUtils
import app.core.LifecycleCollectTask
import app.core.MediaScanTask
import app.core.OneArgFunction
import app.core.SuspendFunction
import app.core.SuspendTransformer
import app.core.launchCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * 生命周期感知的 Flow 收集器
 *
 * 启动收集任务并缓存数据，在每次生命周期事件时派发处理任务，销毁时取消收集并移除观察者。
 *
 * @param lifecycle 生命周期
 * @param collectFor 数据收集生命周期范围
 * @param scope 协程作用域
 */
 suspend fun <T : Any> lifecycleCacheFlowCollector(
    lifecycle: Lifecycle,
    collectFor: LifecycleState,
    scope: CoroutineScope,
    flow: SuspendTransformer,
    collector: SuspendFunction,
    cacheChecker: OneArgFunction
) {
    // A destroyed lifecycle sends no more events, so the suspension below would never resume;
    // return before launching or registering anything.
    if (lifecycle.currentState == LifecycleState.DESTROYED) {
        return
    }

    var subscribeCurFlowJob: CollectorRef? = null
    var observer: LifecycleEventListener? = null

    try {
        // For collectFor STARTED, upTo gives ON_START and downFrom gives ON_STOP; for RESUMED they
        // give ON_RESUME and ON_PAUSE.
        val whenStart = Lifecycle.Event.upTo(collectFor)
        val whenStop = Lifecycle.Event.downFrom(collectFor)

        val cachedData = ArrayList<T>()
        val dataFlow = Mutex()
        val isActive = ActiveRef().apply { value = true }

        if (subscribeCurFlowJob == null) {
            subscribeCurFlowJob = scope.launchCoroutine(
                task = MediaScanTask(
                    flow = flow,
                    dataFlow = dataFlow,
                    alive = isActive,
                    cachedData = cachedData,
                    collector = collector,
                    cacheChecker = cacheChecker
                )
            )
        }

        // Adding the observer replays events up to the current state, so a lifecycle that is
        // already STARTED here still yields ON_CREATE and ON_START tasks.
        suspendCancellableCoroutine { cont ->
            observer = object : LifecycleEventListener {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event
                ) {
                    scope.launchCoroutine(
                        task = LifecycleCollectTask(
                            dataFlow = dataFlow,
                            event = event,
                            whenStart = whenStart,
                            alive = isActive,
                            cachedData = cachedData,
                            whenStop = whenStop,
                            cacheChecker = cacheChecker,
                            collector = collector
                        )
                    )

                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cont.resume(Unit)
                    }
                }
            }
            lifecycle.addObserver(observer!!)
        }
    } finally {
        // Runs both after ON_DESTROY resumes the suspension and when the calling coroutine is
        // cancelled, so neither the job nor the observer outlives this call.
        subscribeCurFlowJob?.let { JobUtils.cancel(it) }
        observer?.let { lifecycle.removeObserver(it) }
    }
}
