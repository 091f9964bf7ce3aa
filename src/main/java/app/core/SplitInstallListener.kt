package app.core

import android.content.Context
import android.content.Intent

class SplitVerificationListener {

    // Generic slots; what each one holds depends on the constructor used.
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var quaternary: Any? = null

    fun onProgress(i: Int) {
        val registry = quaternary as SyncRegistry
        val state = primary as KeyframeData
        // The update is posted to the registry's handler rather than run on the calling thread.
        registry.handler.post(SyncTask(registry, state, 6, i))
    }

    fun broadcastVerification() {
        val intent = tertiary as Intent
        // The extra marks the intent, so it is broadcast at most once. A second call only logs an
        // error.
        if (!intent.getBooleanExtra("triggered_from_app_after_verification", false)) {
            intent.putExtra("triggered_from_app_after_verification", true)
            (secondary as Context).sendBroadcast(intent)
        } else {
            (quaternary as SyncRegistry).logger.error("Splits copied and verified more than once.")
        }
    }

    fun onCompleted() {
        val registry = quaternary as SyncRegistry
        val state = primary as KeyframeData
        registry.handler.post(SyncTask(registry, state, 5, 0))
    }
}
