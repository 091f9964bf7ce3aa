/*
 * Immutable Parcelable message holding one stopped flag, with parceling generated by @Parcelize.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class AudioStopEvent(val stopped: Boolean) : Parcelable
