package app.core

import android.os.Parcelable

/**
 * Saved scroll positions of nested lists, by key, so a recycled row can restore them.
 */
object ScrollStateCache {
    @JvmField
    var isCacheEnabled: Boolean = true

    @JvmField
    val scrollStates: HashMap<String, Parcelable?> = HashMap()
}
