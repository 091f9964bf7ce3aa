/*
 * Captures the nullable List<NewFeature?> type so Gson can deserialize it.
 */
package app.core

import com.tordevio.larkplayer.module.message.data.NewFeature
import com.google.gson.reflect.TypeToken

class NewFeatureListType : TypeToken<List<NewFeature?>?>()
