package app.core

/**
 * The prompt listener of a [FingerprintVerifier]; the prompt callbacks reach the verifier through
 * [manager].
 */
class AuthCallbackImpl(@JvmField val manager: FingerprintVerifier) : MarkerInterface5
