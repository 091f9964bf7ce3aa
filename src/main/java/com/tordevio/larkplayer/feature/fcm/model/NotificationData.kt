/*
 * Gson-mapped remote notification carrying title, body, icon, cover image and filter conditions;
 * it reports the NOTIFICATION payload type and accepts only the listed push content types.
 */
package com.tordevio.larkplayer.feature.fcm.model

import android.text.TextUtils
import androidx.annotation.Keep
import app.core.PushContentType
import com.google.gson.annotations.SerializedName

@Keep
class NotificationData : BaseNotificationData() {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("body")
    var body: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("cover_url")
    var coverUrl: String? = null

    @SerializedName("filter_conditions")
    var filterConditions: List<Filter>? = null

    override fun getType(): PayloadDataType = PayloadDataType.NOTIFICATION

    override fun isSupportContentType(): Boolean {
        // Compares pushContentType with each enum constant's name ignoring case, so "song" and
        // "SONG" both match; a null type matches none.
        return listOf(
            PushContentType.PLAYLIST,
            PushContentType.SONG,
            PushContentType.V4_PLAYLIST,
            PushContentType.V4_SONG,
            PushContentType.URL,
            PushContentType.V4_NEW_PLAYLIST,
            PushContentType.FEATURE
        ).any { it.name.equals(pushContentType, ignoreCase = true) }
    }

    /**
     * Needs a non-empty title and body plus a non-null intent; the content type is not checked
     * here.
     */
    override fun isValid(): Boolean = !TextUtils.isEmpty(title) && !TextUtils.isEmpty(body) && intent != null

    override fun toString(): String {
        // filterConditions is left out of this text.
        return "NotificationData{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                ", icon='" + icon + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", shouldHeadUp=" + shouldHeadUp +
                '}'
    }
}
