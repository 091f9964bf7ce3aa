/*
 * Parcelable marker with no fields, so only its type carries meaning.
 */
package com.tordevio.larkplayer.eventbus

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class CheckGPReviewEvent : Parcelable
