/*
 * Describes a single option entry; @Parcelize writes only the constructor properties, so value,
 * callback and data are lost after a parcel round trip.
 */
package com.tordevio.larkvideo.video.player.subcontent.option

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OptionContent(
    @JvmField val contentId: String,
    @JvmField val contentName: String,
    @JvmField val type: Int
) : Parcelable {
    var value: Any? = null
    var callback: (() -> Unit)? = null
    var data: Any? = null

    fun updateValue(value: String) {
        this.value = value
    }
}
