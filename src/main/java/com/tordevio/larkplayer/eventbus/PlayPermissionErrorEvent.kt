/*
 * Parcelable message carrying one url, with serialization generated by @Parcelize.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PlayPermissionErrorEvent(val url: String) : Parcelable
