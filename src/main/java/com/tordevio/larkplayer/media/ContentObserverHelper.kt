package com.tordevio.larkplayer.media

import android.database.ContentObserver
import android.net.Uri
import android.provider.BaseColumns
import com.tordevio.larkplayer.app.LarkPlayerApplication

/** The kinds of change that the media content observers act on. */
object Constants {
    object Action {
        object INSERT {
            const val TYPE = 1
        }

        object DELETE {
            const val TYPE = 2
        }
    }
}

object ContentObserverHelper {
    /**
     * A change to one media row counts as an insert while the provider still has the row and as a
     * delete once it is gone. A change without a row id, or a failed query, gives 0.
     */
    @JvmStatic
    fun getActionType(observer: ContentObserver, uri: Uri): Int {
        uri.lastPathSegment?.toLongOrNull() ?: return 0
        val resolver = LarkPlayerApplication.getAppContext().contentResolver
        resolver.query(uri, arrayOf(BaseColumns._ID), null, null, null).use { cursor ->
            if (cursor == null) {
                return 0
            }
            return if (cursor.count > 0) Constants.Action.INSERT.TYPE else Constants.Action.DELETE.TYPE
        }
    }
}
