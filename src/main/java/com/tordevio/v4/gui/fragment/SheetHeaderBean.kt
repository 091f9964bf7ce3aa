/*
 * Parcelable bundle of a sheet header's title, mutable subtitle and optional cover, media,
 * placeholder and tag values, each optional one defaulting to null.
 */
package com.tordevio.v4.gui.fragment

import android.os.Parcelable
import com.tordevio.larkplayer.media.MediaWrapper
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SheetHeaderBean(
    val title: String?,
    var subtitle: String?,
    val localCover: Int? = null,
    val cover: String? = null,
    val mediaWrapper: MediaWrapper? = null,
    val placeholderId: Int? = null,
    val tagRes: Int? = null
) : Parcelable
