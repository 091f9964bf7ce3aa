/*
 * Gson type token that keeps the full HashMap<String, ShareLimitConfig> generic type.
 */
package app.core

import com.google.gson.reflect.TypeToken

class HashMapTypeToken : TypeToken<HashMap<String, ShareLimitConfig>>() {}
