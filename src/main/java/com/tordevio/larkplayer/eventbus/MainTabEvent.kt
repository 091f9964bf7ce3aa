/*
 * Parcelable message with a required tab, where subTab and contentInfo default to null when
 * omitted.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class MainTabEvent constructor(
    val tab: String,
    val subTab: String? = null,
    val contentInfo: TabContentInfo? = null
) : Parcelable
