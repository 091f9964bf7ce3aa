/*
 * Holds a titled group of OptionContent entries and the chosen one; enabled is outside the
 * constructor, so parceling resets it to true.
 */
package com.tordevio.larkvideo.video.player.subcontent.option

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoOptionInfo(
    val id: Int,
    val title: String,
    var selectOption: String?,
    val optionContent: ArrayList<OptionContent>,
    val tag : String
) : Parcelable {
    var enabled: Boolean = true
}
