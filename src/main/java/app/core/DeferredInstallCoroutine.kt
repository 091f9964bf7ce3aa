/*
 * Requests deferred installation of one feature module and logs the outcome. Any exception is
 * reported and logged as a failure instead of propagating.
 */
package app.core

suspend fun deferredInstall(featureKey: String) {
    try {
        FeatureRegistry.splitInstallManager?.run {
            ViewUtils.runTask(manager.deferredInstall(arrayListOf(featureKey)))
        }
        DeferredInstallTracker.logSuccess("deferred_install", featureKey, null)
    } catch (e: Exception) {
        SystemUtils.reportCatchError("deferredInstall featureKey = $featureKey failed", e)
        DeferredInstallTracker.logFailure(featureKey, true, e.toString())
    }
}
