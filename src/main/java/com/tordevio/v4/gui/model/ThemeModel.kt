/*
 * Holds one theme entry for a list that diffs its items: the two constructor values give it its
 * identity, while the mutable fields carry images, type, download progress and selection.
 * Equality, and so areItemsTheSame, uses only theme and identifier, since a data class derives
 * equals from its constructor properties. areContentsTheSame then compares only isSelect.
 */
package com.tordevio.v4.gui.model

import androidx.annotation.Keep
import app.core.DiffItem

@Keep
data class ThemeModel(
    val theme: Int,
    val identifier: String
) : DiffItem<ThemeModel> {

    var version: Int = 0

    var icon: String? = null
    var preview: String? = null
    var background: String? = null
    var dayBackground: String? = null
    var nightBackground: String? = null
    var res: String? = null

    var name = ""
    var type = -1
    var index = 0

    /**
     * Takes one of NO_STARTED, IN_PROGRESS, COMPLETED or RE_TRY from the companion object.
     */
    var downLoadState = NO_STARTED
    var isSelect = false
    var strokeColor: String? = null

    constructor() : this(1000, "dark_mode")


    val reportName: String
        get() {
            // The CUSTOM type is checked before the identifier, so a custom theme whose identifier
            // is "Dark Mode" still reports "custom style".
            if (type == CUSTOM) {
                return "custom style"
            }

            return when (identifier) {
                "Dark Mode" -> "night"
                "White Mode" -> "day"
                else -> identifier
            }
        }

    companion object {
        /**
         * These are the values for type; VERSION and DEFAULT_MASK_ALPHA are separate constants,
         * not type values.
         */
        val DRAWABLE = 0
        val DRAWABLE_COLOR = 1
        val NETWORK = 10
        val FILE = 20
        val EDIT = 30
        val CUSTOM = 40
        val VERSION = 2

        val DEFAULT_MASK_ALPHA = 178

        val NO_STARTED = 0
        val IN_PROGRESS = 1
        val COMPLETED = 2

        // 下载失败
        val RE_TRY = -1
    }

    override fun areItemsTheSame(item: ThemeModel): Boolean {
        return this == item
    }

    override fun areContentsTheSame(item: ThemeModel): Boolean {
        return this.isSelect == item.isSelect
    }

    fun debug(): String {
        return identifier + "-" + type + "-" + downLoadState
    }

    /**
     * Copies all thirteen body fields as well. A data-class copy that takes only theme and
     * identifier would leave those fields at their defaults.
     */
    fun copy(): ThemeModel {
        val themeModel = ThemeModel(theme, identifier)
        themeModel.version = this.version

        themeModel.icon = this.icon
        themeModel.preview = this.preview
        themeModel.background = this.background
        themeModel.dayBackground = dayBackground
        themeModel.nightBackground = nightBackground
        themeModel.name = this.name
        themeModel.res = this.res

        themeModel.type = this.type
        themeModel.index = this.index
        themeModel.downLoadState = this.downLoadState
        themeModel.isSelect = this.isSelect
        themeModel.strokeColor = this.strokeColor

        return themeModel
    }
}
