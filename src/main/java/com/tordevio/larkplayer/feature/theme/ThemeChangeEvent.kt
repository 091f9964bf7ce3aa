/*
 * A parcelable marker class with no fields, so only its type carries meaning.
 */
package com.tordevio.larkplayer.feature.theme

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class ThemeChangeEvent : Parcelable
