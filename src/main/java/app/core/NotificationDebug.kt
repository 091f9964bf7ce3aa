package app.core

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tordevio.larkplayer.config.PushFilterConfig
import com.tordevio.larkplayer.config.PushStorageConfig

/**
 * State of the pushes: the "push_preference" store (show counts and times, media already offered
 * in a local push), the remote limits on pushes, and the channel they are posted on.
 */
object NotificationDebug {

    @JvmField
    val filterConfig: Lazy<PushFilterConfig> = lazy { PushConfigProvider.pushFilterProvider.invoke() as PushFilterConfig }

    private val pushStorageConfig: Lazy<PushStorageConfig> = lazy { PushConfigProvider.pushStorageProvider.invoke() as PushStorageConfig }

    private val preferences: Lazy<SharedPreferences> = lazy { PushConfigProvider.pushPreferenceProvider.invoke() as SharedPreferences }

    @JvmStatic
    fun getPreferences(): SharedPreferences = preferences.value

    /** The playable URIs already offered in a local push, oldest first. */
    @JvmStatic
    fun getLocalNotificationContent(): List<String> {
        val json = getPreferences().getString("local_notification_content", null) ?: return emptyList()
        return try {
            Gson().fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    @JvmStatic
    fun initChannel() {
        NotificationChannelType.FCM_PUSH_DEFAULT.createChannel(AppGlobals.appContext)
    }

    @JvmStatic
    fun getPushStorageConfig(): Lazy<PushStorageConfig> = pushStorageConfig
}
