/*
 * Parcelable message pairing a tab string with optional TabContentInfo, parceled automatically.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ChildTabEvent(val tab: String, val tabContentInfo: TabContentInfo?) : Parcelable
