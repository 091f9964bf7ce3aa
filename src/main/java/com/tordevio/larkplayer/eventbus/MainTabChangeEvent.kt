/*
 * Parcelable message carrying a single tab string, with code generated by @Parcelize.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MainTabChangeEvent(val tab: String) : Parcelable
