@file:JvmName("FabricGuard")

package app.core

/** Set while the media library is served by the fabric store, which the legacy store must not change. */
@JvmField
@Volatile
var fabricEnabled = false

/** Stops a write to the legacy media store while the fabric store is enabled. */
fun throwIfFabricEnabled(action: String) {
    check(!fabricEnabled) { "$action is not allowed while the fabric store is enabled" }
}
