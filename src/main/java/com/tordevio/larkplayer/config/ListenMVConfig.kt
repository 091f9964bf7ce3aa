/*
 * Holds the settings for treating music videos as songs, with Gson filling the fields from JSON
 * keys and the defaults used when the class is built in code. Whether videos are hidden is a user
 * choice kept in a shared "switch_preference" store. isHideMv reads that store and falls back to
 * hideMvInSongs until updateHideMvStatus has written a value. showMvInSongs then combines the
 * result with enable.
 */
package com.tordevio.larkplayer.config

import android.content.SharedPreferences

import androidx.annotation.Keep
import androidx.core.content.edit

import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.google.gson.annotations.SerializedName

import app.core.AppUtils2

@Keep
data class ListenMVConfig @JvmOverloads constructor(
    @SerializedName("enable")
    val enable: Boolean = false,

    @SerializedName("hide_mv_in_songs")
    val hideMvInSongs: Boolean = false,

    @SerializedName("min_duration_second")
    val minDuration: Long = 60,

    @SerializedName("max_duration_second")
    val maxDuration: Long = 420,

    @SerializedName("match_regex")
    val matchRegex: String = MATCH_REGEX,
) {

    /**
     * Read again on every access, so a saved choice wins over the remote default: with
     * hideMvInSongs true but false saved, this returns false.
     */
    val isHideMv: Boolean
        get() = switchSp.getBoolean("key_audio_scan_hide_mv", hideMvInSongs)

    /**
     * Returns false whenever enable is false, whatever choice has been saved.
     */
    fun showMvInSongs(): Boolean = enable && !isHideMv

    /**
     * edit without commit applies the change in memory at once and writes to disk in the
     * background, so the next isHideMv read already sees it.
     */
    fun updateHideMvStatus(hide: Boolean) {
        switchSp.edit { putBoolean("key_audio_scan_hide_mv", hide) }
    }

    companion object {
        /**
         * Volatile so a value assigned on one thread is seen by readers on other threads; it stays
         * null until something assigns it.
         */
        @JvmField
        @Volatile
        var config: ListenMVConfig? = null
        /**
         * Created when the companion is first loaded, so the application context must already be
         * available by then.
         */
        private val switchSp: SharedPreferences =
            AppUtils2.getPrefs(LarkPlayerApplication.getAppContext(), "switch_preference")

        private const val LISTEN_MV_CONFIG = "listen_mv_config"

        // Matches titles with a music keyword and none of the excluded words
        private const val MATCH_REGEX =
            "^(?=.*(?:Official|Oficial|Officiel|Lyrics|Lyric|[_ ]MV[_ ]|[_ ]DVD[_ ]|Music Video|FUNK|[_ ]DJ[_ ]|feat\\.|feat_|ft\\.|Remix|Live|" +
                    "AO VIVO|En vivo|Visualizer|prod\\.|cover|Acústica|music|song|[_ ]mix[_ ]|[_ ]MC[_ ]|[_ ]ost[_ ]|album|" +
                    "letra|أغنية|اغنية|cancion|canción|música|álbum|" + "forro|forró|gospel|pagode|piseiro|sertanejo|" +
                    "reggae|salsa|vallenato|bachata|corrido|trap|hiphop|cumbia|huapango|" + "baladas|guaracha|boleros|acústico|playlist))" +
                    "(?!.*trailer)(?!.*teaser)(?!.*movie)(?!.*series)(?!.*tráiler)(?!.*vagina)(?!.*infanti)(?!.*parod)(?!.*prank)" +
                    "(?!.*anim)(?!.*desenho)(?!.*episod)(?!.*sex)(?!.*xvideo)(?!.*\\.com)(?!.*porn)(?!.*folla)(?!.*fuck)(?!.*commercial)" +
                    "(?!.*blog)(?!.*tutorial)(?!.*alarm)(?!.*wallpaper)(?!.*facebook[_ ]).*"

    }

}
