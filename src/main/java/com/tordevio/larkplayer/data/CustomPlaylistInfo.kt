/*
 * A nullable playlist name and cover, made Parcelable by the generated Parcelize code.
 */
package com.tordevio.larkplayer.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CustomPlaylistInfo(
        val name: String?,
        val cover: String?
) : Parcelable
