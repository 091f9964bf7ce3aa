/*
 * A page of change log entries with its offset, limit and next offset.
 */
package com.tordevio.larkplayer.module.message.data

import androidx.annotation.Keep

@Keep
data class ChangeLogs(val items: List<ChangeLog>?, val limit: Int, val nextOffset: Int, val offset: Int)
