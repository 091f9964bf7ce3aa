/*
 * Copies entries from a named SharedPreferences file into MMKV. migrate opens the file through the
 * context, which must implement PrefsOwner or the cast throws, and walks every entry. Keys missing
 * from MMKV are copied unless listed in excludedKeys. Keys already in MMKV keep their MMKV value
 * unless the values differ and the file-key pair is in migrateKeys.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

object PreferenceMigrator {

    val migrateKeys = arrayListOf<Pair<String, String>>(
    )

    val excludedKeys = arrayListOf<Pair<String, String>>(
        Pair(
            "com.tordevio.larkplayer_preferences",
            "com.facebook.appevents.SessionInfo.sessionEndTime"
        ),
        Pair(
            "com.tordevio.larkplayer_preferences",
            "com.facebook.appevents.SessionInfo.sessionStartTime"
        ),
        Pair(
            "com.tordevio.larkplayer_preferences",
            "com.facebook.appevents.SessionInfo.interruptionCount"
        ),
        Pair(
            "com.tordevio.larkplayer_preferences",
            "com.facebook.appevents.SessionInfo.sessionId"
        )
    )

    /**
     * MMKV is a SharedPreferences, so it is passed here. Each value gets its own edit and apply,
     * and types other than the five handled, such as string sets, are silently skipped.
     */
    fun putValue(preferences: SharedPreferences, key: String, value: Any?) {
        when (value) {
            is String -> preferences.edit().putString(key, value).apply()
            is Int -> preferences.edit().putInt(key, value).apply()
            is Boolean -> preferences.edit().putBoolean(key, value).apply()
            is Float -> preferences.edit().putFloat(key, value).apply()
            is Long -> preferences.edit().putLong(key, value).apply()
        }
    }

    fun migrate(
        context: Context,
        mmkv: MMKV,
        preferenceName: String
    ) {
        val preferences =
            (context as PrefsOwner).openSharedPreferences(
                Context.MODE_PRIVATE,
                preferenceName
            )
        for ((key, value) in preferences.all) {
            if (mmkv.contains(key)) {
                // The MMKV value is read with the type of the preference value; for example, a
                // stored Int 5 against an MMKV 7 differs, while against 5 it is left alone.
                val mmkvValue: Any? = when (value) {
                    is String -> mmkv.getString(key, "")
                    is Int -> mmkv.getInt(key, -1)
                    is Boolean -> mmkv.getBoolean(key, false)
                    is Float -> mmkv.getFloat(key, 0f)
                    is Long -> mmkv.getLong(key, 0L)
                    else -> null
                }
                if (value != mmkvValue) {
                    if (migrateKeys.contains(Pair(preferenceName, key))) {
                        putValue(mmkv, key, value)
                    }
                }
            } else {
                if (!excludedKeys.contains(Pair(preferenceName, key))) {
                    putValue(mmkv, key, value)
                }
            }
        }
    }
}
