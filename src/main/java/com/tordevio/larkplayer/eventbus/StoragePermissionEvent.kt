/*
 * Parcelable message carrying one integer permissionState, whose values this class does not
 * restrict.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class StoragePermissionEvent(val permissionState: Int) : Parcelable
