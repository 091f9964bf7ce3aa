/*
 * Immutable Parcelable message holding only a url string, parceled by @Parcelize.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class PlayFileNotExistEvent(val url: String) : Parcelable
