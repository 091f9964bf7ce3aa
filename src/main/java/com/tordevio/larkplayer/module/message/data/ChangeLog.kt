/*
 * A change log entry that a diffing list treats as the same item when versions match and never
 * treats as having changed content.
 */
package com.tordevio.larkplayer.module.message.data

import androidx.annotation.Keep
import app.core.DiffItem

@Keep
data class ChangeLog(val content: String?, val lang: String?, val updateTimestamp: Long, val version: String?) : DiffItem<ChangeLog> {
    override fun areItemsTheSame(new: ChangeLog): Boolean {
        return version == new.version
    }

    override fun areContentsTheSame(new: ChangeLog): Boolean {
        return true
    }
}
