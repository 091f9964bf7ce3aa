/*
 * Checks and shows a server push whose payload is NotificationData, passing its texts, images,
 * head-up flag and style to displayNotification along with content and delete intents.
 */
package app.core

import android.content.Context
import com.tordevio.larkplayer.feature.fcm.model.NotificationData

/**
 * Shows a notification push from the server: its title and body, with its icon and cover.
 */
class NotificationPushHandler(context: Context, pushInfo: PushMessage) : BasePushHandler(context, pushInfo) {

    /**
     * Read again on each access, and null when the payload is missing or of another type.
     */
    private val data: NotificationData?
        get() = pushInfo.payloadData as? NotificationData

    /**
     * Null means the push may be shown; otherwise the string names why it is dropped.
     */
    override fun getFilterReason(): String? {
        val data = data ?: return "payload_invalid"
        return if (data.isSupportContentType()) null else "content_type_not_support"
    }

    override fun showNotification(): Boolean {
        val data = data ?: return false
        val contentIntent = buildContentIntent(data, data.positionSource, null)
        val deleteIntent = buildDeleteIntent(data.action, data.intent, null)
        displayNotification(data.title, data.body, data.icon, data.coverUrl, data.shouldHeadUp, data.displayStyle, contentIntent, deleteIntent)
        return true
    }
}
