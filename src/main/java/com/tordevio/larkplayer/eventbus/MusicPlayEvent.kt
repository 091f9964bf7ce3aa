/*
 * Parcelable message holding a single playing flag, parceled by @Parcelize.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MusicPlayEvent(val playing: Boolean) : Parcelable
