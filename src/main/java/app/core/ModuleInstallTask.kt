/*
 * Starts a split install for one module and records its session id against the module name,
 * returning at once when no install manager is set. On failure, each registered listener for that
 * module is notified first. The error is then reported unless it is a network error, or a
 * session-limit error while a running session already includes the module.
 */
package app.core

import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode

@Suppress("SpreadOperator")
internal suspend fun startModuleInstall(name: String, from: String) {
    val sim = FeatureRegistry.splitInstallManager ?: return
    try {
        val sessionId = sim.installSplitModules(
            mutableListOf<String>().apply {
                add(name)
            },
            emptyList(),
        )
        SystemUtils.isDebugLoggerEnabled()
        FeatureRegistry.moduleSessionIds[sessionId] = name
        FeatureRegistry.loaded = true
    } catch (ex: Exception) {
        // Listeners are notified even for the network and session-limit cases that return without
        // reporting.
        FeatureRegistry.listeners.forEach {
            if (it.moduleName == name) {
                it.notifyFailure()
            }
        }

        if (ex is SplitInstallException) {
            when (ex.errorCode) {
                SplitInstallErrorCode.NETWORK_ERROR -> {
                    return
                }

                SplitInstallErrorCode.ACTIVE_SESSIONS_LIMIT_EXCEEDED -> {
                    // A running session that already covers this module is not reported as a failure
                    val alreadyRequested = FeatureRegistry.splitInstallManager?.let { sim ->
                        sim.fetchSessionStates()?.any { states ->
                            states.moduleNames().contains(name)
                        }
                    }
                    // alreadyRequested is null when the manager is gone or fetchSessionStates
                    // gives null, and then the error is still reported.
                    if (alreadyRequested == true) {
                        return
                    }
                }
            }
        }
        SystemUtils.reportCatchError(
            "[install.failed] $name start install error, background:${ActivityHelper.isAppInBackground()}, from:$from",
            ex
        )
    }
}
