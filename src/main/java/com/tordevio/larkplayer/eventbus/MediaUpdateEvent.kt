/*
 * Parcelable message pairing a url with an integer updateType code.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MediaUpdateEvent(val url: String, val updateType: Int) : Parcelable
