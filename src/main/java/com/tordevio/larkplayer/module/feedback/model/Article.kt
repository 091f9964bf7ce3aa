/*
 * Holds article identifiers, title text and body. @Parcelize generates the Parcelable code, and
 * the class is also Serializable.
 */
package com.tordevio.larkplayer.module.feedback.model

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Article(val id: Long, val section_id: Long, val name: String?, val body: String?) : Serializable, Parcelable
