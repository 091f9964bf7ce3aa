/*
 * Sends ReplayCacheAction.START to the wrapped collector on the first positive value, setting the
 * StartGate flag so that later values, and values of 0 or less, send nothing.
 */
package app.core

class StartOnceCollector(
    private val started: StartGate,
    private val collector: SuspendFunction
) : SuspendFunction {
    override suspend fun process(value: Any?) = start((value as Number).toInt())
    suspend fun start(value: Int) {
        if (value > 0) {
            if (started.started) {
                return
            }
            started.started = true
            collector.process(ReplayCacheAction.START)
        }
    }
}
