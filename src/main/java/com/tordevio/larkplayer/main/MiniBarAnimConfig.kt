/*
 * Gson-mapped config holding "switch_mini_bar_anim", which defaults to 0 when the field is absent;
 * @Keep stops shrinking from removing or renaming it.
 */
package com.tordevio.larkplayer.main

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import app.core.MiniBarAnimProviders

@Keep
data class MiniBarAnimConfig(
    @SerializedName("switch_mini_bar_anim")
    val switchMiniBarAnim: Int = MINI_BAR_ANIM_DEFAULT
) {

    companion object {
        private const val MINI_BAR_ANIM_DEFAULT = 0
        private const val MINI_BAR_ANIM_CLOSE_ON_LOW_DEVICE = 1
        private const val MINI_BAR_ANIM_CLOSE = 2

        /**
         * Both values are computed once, on first access, from the MiniBarAnimProviders functions.
         */
        val config by lazy(MiniBarAnimProviders.CONFIG)
        val enableMinibarAnim by lazy(MiniBarAnimProviders.ENABLED)
    }
}
