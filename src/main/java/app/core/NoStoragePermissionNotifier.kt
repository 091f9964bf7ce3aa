/*
 * Posts a low-priority, auto-cancelling notification telling the user that storage permission is
 * missing; tapping it opens the app's launcher activity with a dedicated action. showSafely wraps
 * showNotification so any exception is reported instead of thrown.
 */
package app.core

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.tordevio.larkplayer.main.MainActivity
import com.bratevia.base.R.color
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.drawable
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string

object NoStoragePermissionNotifier {

    @JvmStatic
    fun showSafely(context: Context) {
        try {
            showNotification(context)
        } catch (e: Exception) {
            SystemUtils.reportCaughtException(e)
        }
    }

    /**
     * show notification
     */
    fun showNotification(context: Context) {
        val appContext = context.applicationContext
        val builder = NotificationCompat.Builder(
            appContext,
            NotificationChannelType.POWER_SAVING_MODE.getChannelId(appContext)
        )
        builder.setContentTitle(appContext.getString(string.no_storage_permission_notification_title))
        builder.setContentText(appContext.getString(string.no_storage_permission_notification_content))
        builder.setAutoCancel(true)
        builder.setSmallIcon(drawable.ic_stat_larkplayer)
        builder.color = ContextCompat.getColor(appContext, color.night_brand_main)
        builder.priority = NotificationCompat.PRIORITY_LOW
        // The package's launch intent is preferred, with MainActivity as the fallback when none is
        // returned, so the !! below cannot fail.
        var intent = NavigationUtils.getLaunchIntentForPackage(appContext, appContext.packageName)
        if (intent == null) {
            intent = Intent(appContext, MainActivity::class.java)
        }
        intent!!.action = "com.tordevio.larkplayer.v4.Intent.no_storage_permission"
        // The extra flag is ORed in so flags already on the launch intent are kept.
        intent.flags = 0x400000 or intent.flags
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(appContext.packageName)
        // From API 31 Android requires every PendingIntent to declare mutability, so FLAG_MUTABLE
        // is added there. FLAG_UPDATE_CURRENT makes a repeat call with request code 0 replace the
        // extras of an existing matching PendingIntent.
        builder.setContentIntent(
            PendingIntent.getActivity(
                appContext, 0, intent,
                if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        builder.setAutoCancel(true)
        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        AppUtils4.logCrashlyticsMessage("POWER_SAVING_MODE ---> showNoStoragePermissionNotification")
        // The id comes from NotificationIds by name, and every call passes the same name.
        notificationManager.notify(
            NotificationIds.idOf("no_storage_permission_notification"),
            builder.build()
        )
    }
}
