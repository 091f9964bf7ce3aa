package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * What a tab is opened for: the source that asked for it and the extra params it passed along.
 */
@Parcelize
data class TabContentInfo(val source: String?, val params: Map<String, String>) : Parcelable
