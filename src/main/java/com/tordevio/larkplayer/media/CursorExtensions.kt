package com.tordevio.larkplayer.media

import android.database.Cursor

/** Runs [block] on the first row and closes the cursor; null without a cursor or a row. */
inline fun <R> Cursor?.useValidCursor(block: (Cursor) -> R): R? {
    if (this == null) {
        return null
    }
    return use { if (it.moveToFirst()) block(it) else null }
}
