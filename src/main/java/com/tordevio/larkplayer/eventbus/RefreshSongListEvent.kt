/*
 * Field-less Parcelable marker, so all instances carry identical information.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RefreshSongListEvent : Parcelable
