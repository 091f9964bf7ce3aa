/*
 * @JvmOverloads lets Java callers pass only keepPlaying, with source defaulting to null and
 * fromUser to false.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class VideoStopEvent @JvmOverloads constructor(
    val keepPlaying: Boolean,
    val source: String? = null,
    val fromUser: Boolean = false
) : Parcelable
