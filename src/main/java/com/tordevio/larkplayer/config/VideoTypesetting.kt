/*
 * Describes which video layouts can be chosen and which one is the default. It is loaded once from
 * the "video_typesetting" config, with a list-and-grid fallback when loading yields null.
 */
package com.tordevio.larkplayer.config

import androidx.annotation.Keep
import app.core.LazyFactory2
import com.google.gson.annotations.SerializedName

@Keep
data class VideoTypesetting(
    @SerializedName("default") val defaultTypesetting: String,
    @SerializedName("types") val types: List<String>
) {
    companion object {
        const val TYPESETTING_LIST = "list"
        const val TYPESETTING_GRID = "grid"
        const val TYPESETTING_VIEW = "view"
        private const val VIDEO_TYPESETTING_CONFIG = "video_typesetting"

        val instance: VideoTypesetting by lazy {
            LazyFactory2.loadConfig(VideoTypesetting::class.java, VIDEO_TYPESETTING_CONFIG)
                ?: VideoTypesetting(
                    types = listOf(TYPESETTING_LIST, TYPESETTING_GRID),
                    defaultTypesetting = TYPESETTING_LIST
                )
        }
    }

    /**
     * Out-of-range indexes fall back to the default; for example, index 5 with the fallback's two
     * types gives "list".
     */
    fun getSelectTypesetting(index: Int): String = types.getOrNull(index) ?: defaultTypesetting

    fun getVideoTypesetting(): String = TYPESETTING_LIST

    /**
     * Returns -1 when the layout is not in types.
     */
    fun indexOf(typesetting: String): Int = types.indexOf(typesetting)

    fun size(): Int = types.size
}
