/*
 * Mutable holder for a daily song list, its hash and report metadata, declared Parcelable via
 * Parcelize.
 */
package com.tordevio.v4.gui.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.tordevio.larkplayer.data.Song
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class DailyPlayListModel : Parcelable {
    var songs: List<Song>? = null
    var hash: String? = null
    var reportMeta: String? = null
}
