package app.core

import android.os.Build

class FingerprintVerifier {

    // The tag, the running authenticator, the task run after a successful verification, and the
    // prompt listener.
    @JvmField
    var tag: Any? = "BiometricVerifyFragment"
    @JvmField
    var authenticator: Any? = null
    @JvmField
    var tasks: Function0<Unit>? = null
    @JvmField
    var callback: AuthCallbackImpl = AuthCallbackImpl(this)

    fun releaseBiometric() {
        // Each branch runs only on an SDK level that has the matching API.
        val serviceHolder = authenticator as ServiceHolder?
        if (serviceHolder != null) {
            val initializer: ServiceInitializer? = serviceHolder.config
            if (initializer is BiometricAuthenticator2 && Build.VERSION.SDK_INT >= 23) {
                val fingerprint = initializer as BiometricAuthenticator2
                val callbacks = fingerprint.callbacks
                if (callbacks?.artwork != null) {
                    val artwork = callbacks.artwork
                    if (artwork != null && artwork.isShowing()) {
                        fingerprint.callbacks?.artwork?.dismiss()
                        val promptCallback = fingerprint.listener
                        if (promptCallback != null) {
                            val owner = (promptCallback as AuthCallbackImpl).manager
                            val tag = owner.tag
                            SystemUtils.log()
                            // Clearing the owner's authenticator detaches it from the dismissed
                            // prompt.
                            owner.authenticator = null
                        }
                    }
                    fingerprint.callbacks?.artwork = null
                }
            }
            if (initializer is BiometricAuthenticator && Build.VERSION.SDK_INT >= 28) {
                val biometric = initializer as BiometricAuthenticator
                biometric.activePrompt?.cancelAuthentication()
                val info = biometric.promptInfo
                if (info != null) {
                    val artwork = info.artwork
                    if (artwork != null && artwork.isShowing()) {
                        biometric.promptInfo?.artwork?.dismiss()
                        biometric.promptInfo?.extra?.invoke()
                    }
                }
            }
        }
        // Cleared even when no holder was set, so a repeat call does nothing.
        authenticator = null
    }
}
