/*
 * Captures the generic list type so Gson can deserialize RecommendAppInfo lists.
 */
package app.core

import com.tordevio.larkplayer.data.RecommendAppInfo
import com.google.gson.reflect.TypeToken

class RecommendAppInfoListType : TypeToken<List<RecommendAppInfo>>()
