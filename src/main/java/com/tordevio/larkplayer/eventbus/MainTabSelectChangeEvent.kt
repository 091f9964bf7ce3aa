/*
 * Parcelable message holding one tab string, parceled through the @Parcelize-generated
 * implementation.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MainTabSelectChangeEvent(val tab: String) : Parcelable
