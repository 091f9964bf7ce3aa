package com.tordevio.larkplayer.media

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MediaCopyRightInfo(
    var isCopyrightSong: Boolean = false,
    var isUnlockDownload: Boolean = false,
    var isFreeDownload: Boolean = false,
    var copyrightIsValid: Boolean = false,
    var downloadUrl: String? = null,
    var downloadTaskId: String? = null,
    var composerLyricist: String? = null,
    var downloadPath: String? = null,

    var downloadFrom: String? = null,
    var downloadUnlockWay: String? = null,
    var producer: String? = null,
    var copyrightStartTime: Long = 0,
    var copyrightEndTime: Long = 0,
    var isrc: String? = null,
    var sender: String? = null,
    var upc: String? = null,
    var bindUDID: String? = null
) : Parcelable
