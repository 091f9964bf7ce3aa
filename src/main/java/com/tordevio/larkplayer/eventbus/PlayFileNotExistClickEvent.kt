/*
 * Parcelable message wrapping one url string, with generated parceling code.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PlayFileNotExistClickEvent(val url: String) : Parcelable
