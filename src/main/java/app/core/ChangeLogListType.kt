/*
 * Keeps the List<ChangeLog> generic type at runtime for Gson deserialization.
 */
package app.core

import com.tordevio.larkplayer.module.message.data.ChangeLog
import com.google.gson.reflect.TypeToken

class ChangeLogListType : TypeToken<List<ChangeLog>>() {
}
