/*
 * Parcelable marker without fields, so receivers can only distinguish it by type.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class VideoFolderRefreshEvent : Parcelable
