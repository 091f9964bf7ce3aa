/*
 * Parcelable holder of an album's id, name, cover URL, action and report meta; every field
 * defaults to null.
 */
package com.tordevio.larkplayer.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Album(
        val id: String? = null,
        val albumName: String? = null,
        var coverUrl: String? = null,
        val action: String? = null,
        val reportMeta: String? = null
) : Parcelable
