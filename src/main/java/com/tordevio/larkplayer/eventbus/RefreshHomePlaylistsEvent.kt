/*
 * Parcelable marker with no fields, so its type alone is the signal.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class RefreshHomePlaylistsEvent : Parcelable
