/*
 * Field-less Parcelable marker, so every instance is interchangeable and only the type matters.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class DownloadSongsReadStatusEvent : Parcelable
