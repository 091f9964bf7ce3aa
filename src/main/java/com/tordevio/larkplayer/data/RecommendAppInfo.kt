/*
 * Holds one recommended app entry; Gson reads packageName from the JSON key package_name.
 */
package com.tordevio.larkplayer.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keeps field names intact for Gson's reflection.
 */
@Keep
data class RecommendAppInfo(
    var name: String, var cover: String, var action: String, var index: Int, val positionSource: String,
    @SerializedName("package_name")
    var packageName: String? = null
){
    companion object{
        private const val RECOMMEND_APP_CONFIG = "recommend_app"
    }
}
