/*
 * Captures the HashMap<String, Boolean> type so Gson can deserialize string-to-boolean maps.
 */
package app.core

import com.google.gson.reflect.TypeToken

class BooleanMapTypeToken : TypeToken<HashMap<String, Boolean>>()
