/*
 * Runs an incoming push through a fixed chain of gates before posting it as a notification, and
 * gives subclasses helpers to build that notification. handlePush first checks for duplicates and
 * reports arrival. It then drops pushes that are too old, blocked by notification permission, over
 * the daily cap or rejected by getFilterReason, and reports each drop with its reason. Only when
 * showNotification() returns true does it report the show and advance the daily counter kept in
 * NotificationDebug preferences. Subclasses build PendingIntents with buildContentIntent and
 * buildDeleteIntent and call displayNotification, which hands the builder to sendNotification so
 * images load off the main thread before the companion showNotification posts it on the main
 * thread.
 */
package app.core

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.tordevio.larkplayer.feature.fcm.model.BaseNotificationData
import com.tordevio.larkplayer.feature.fcm.parser.PushEntityParseService
import com.tordevio.larkplayer.main.RedirectActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bratevia.base.R.color
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Random
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.drawable

/**
 * pushInfo is the push being handled; every gate and report below keys on its campaignId and its
 * extraData intent and action.
 */
abstract class BasePushHandler(val context: Context, val pushInfo: PushMessage) : PushHandler {

    /**
     * Together with getPriority, a default for subclasses to override: no payload and a priority
     * of -1.
     */
    open fun getPayload(): Any? {
        return null
    }

    open fun getPriority(): Int {
        return -1
    }

    /**
     * Each gate returns early after reporting a drop, so their order decides which reason is
     * logged when several apply. The daily counter is touched only after a successful show, so
     * dropped pushes never count toward the cap.
     */
    fun handlePush() {
        // Lazily creates the shared PushDedupManager with double-checked locking on its class, so
        // the lock is only taken while no instance exists yet.
        if (PushDedupManager.instance == null) {
            synchronized(PushDedupManager::class.java) {
                if (PushDedupManager.instance == null) {
                    PushDedupManager.instance = PushDedupManager(context)
                }
            }
        }
        // A false result from checkAndRecord for this campaign id ends handling with a duplicate
        // drop, before arrival is reported.
        if (!PushDedupManager.instance!!.checkAndRecord(pushInfo.campaignId)) {
            SystemUtils.isDebugLoggerEnabled()
            CoroutineCompletion.reportDrop(pushInfo.campaignId, pushInfo.extraData?.intent, pushInfo.extraData?.action, "duplicate")
            return
        }

        // Arrival is reported only for flagged pushes with a non-blank campaign id. Screen-off is
        // tested first, so a backgrounded app with the screen off counts as screen_off.
        if (pushInfo.flag) {
            if (!pushInfo.campaignId.isNullOrBlank()) {
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // Device state at the moment the push arrived
                val screenState = if (!powerManager.isInteractive) {
                    "screen_off"
                } else if (ActivityHelper.isAppInBackground()) {
                    "background"
                } else {
                    "foreground"
                }
                CoroutineCompletion.reportEvent(
                    CoroutineCompletion.buildEvent(pushInfo.extraData?.intent, "arrive", pushInfo.campaignId, pushInfo.extraData?.action),
                    ScreenStateAppender(screenState, 1)
                )
                SystemUtils.isDebugLoggerEnabled()
            }
        }

        // This is the push's age since showTime. With expireInterval 24 the limit is 86,400,000
        // ms, so a push whose showTime is 25 hours old is dropped as expire.
        val expireTimeMillis = System.currentTimeMillis() - pushInfo.showTime
        val config = NotificationDebug.filterConfig
        if (expireTimeMillis > TimeUnit.HOURS.toMillis(config.value.expireInterval.toLong())) {
            CoroutineCompletion.reportDrop(pushInfo.campaignId, pushInfo.extraData?.intent, pushInfo.extraData?.action, "expire")
            SystemUtils.isDebugLoggerEnabled()
            return
        }

        if (!Checks.areNotificationsEnabled()) {
            SystemUtils.isDebugLoggerEnabled()
            CoroutineCompletion.reportDrop(pushInfo.campaignId, pushInfo.extraData?.intent, pushInfo.extraData?.action, "push_permission_denied")
            return
        }

        // The stored count applies only if the last show was today. With totalCountInDay 5 and
        // five shows already today the push is dropped, while a count of 5 left from yesterday
        // lets it through.
        val lastShowTime = NotificationDebug.getPreferences().getLong("last_show_time", 0L)
        val lastShowCount = NotificationDebug.getPreferences().getLong("today_total_show_count", 0L)
        var filterReason =
            if (TimeUtils.isToday(lastShowTime) && lastShowCount >= config.value.totalCountInDay) {
                "total_times_limited"
            } else null

        // The subclass filter is consulted only when the daily cap did not already reject the
        // push.
        if (filterReason.isNullOrBlank()) {
            filterReason = getFilterReason()
        }

        if (!filterReason.isNullOrBlank()) {
            SystemUtils.isDebugLoggerEnabled()
            CoroutineCompletion.reportDrop(pushInfo.campaignId, pushInfo.extraData?.intent, pushInfo.extraData?.action, filterReason)
            return
        }

        if (showNotification()) {
            reportShow()
            // Example: last show yesterday with count 7 stores 1; last show today with count 2
            // stores 3.
            val lastShowTime = NotificationDebug.getPreferences().getLong("last_show_time", 0L)
            val lastShowCount = NotificationDebug.getPreferences().getLong("today_total_show_count", 0L)
            // The daily counter restarts when the previous show was not today
            NotificationDebug.getPreferences().edit()
                .putLong("last_show_time", System.currentTimeMillis())
                .putLong("today_total_show_count", if (TimeUtils.isToday(lastShowTime)) lastShowCount + 1L else 1L)
                .apply()
        }
    }

    open fun getFilterReason(): String? = null

    open fun reportShow() {
        // Show events are reported only for a non-blank campaign id.
        if (!pushInfo.campaignId.isNullOrBlank()) {
            CoroutineCompletion.reportShowEvent(pushInfo.extraData?.intent, "show", pushInfo.campaignId, pushInfo.extraData?.action)
            SystemUtils.isDebugLoggerEnabled()
        }
    }

    /**
     * Builds the tap PendingIntent, which always targets RedirectActivity in this package and
     * carries the campaign id as key_source_id and positionSource as key_source. A non-blank
     * action accepted by Analytics3.isLarkScheme is passed on as action; otherwise app_start_pos
     * notification_push is set. A supplied extra Bundle is written to directly.
     */
    fun buildContentIntent(baseData: BaseNotificationData, path: String?, extra: Bundle?): PendingIntent {
        val bundleExtra = extra ?: Bundle()
        bundleExtra.putString("key_source_id", pushInfo.campaignId)

        if (baseData.action.isNullOrBlank() || !Analytics3.isLarkScheme(baseData.action, true)) {
            bundleExtra.putString("app_start_pos", "notification_push")
        } else {
            bundleExtra.putString("action", baseData.action)
        }
        bundleExtra.putString("key_source", baseData.positionSource)

        // Android matches PendingIntents by request code and intent filter fields, not extras, so
        // a random request code keeps this one from resolving to an earlier PendingIntent with
        // stale extras.
        val requestCode = Random().nextInt()
        // When baseData.intent is present it is modified in place, then retargeted to
        // RedirectActivity by explicit class and package.
        val intent = baseData.intent ?: Intent()
        // Type is cleared to null unless the path is one of the video keys, so a stale type is
        // never carried over. The data (an intent:// click's target) stays: setType alone clears it.
        intent.setDataAndType(intent.data, if (!TextUtils.isEmpty(path) && (PlayStrategy.videoKeys.contains(path))) "video" else null)

        intent.setClass(context, RedirectActivity::class.java)
        intent.putExtras(bundleExtra)
        intent.setPackage(context.packageName)
        return PendingIntent.getActivity(context, requestCode, intent, if (Build.VERSION.SDK_INT >= 31) 0x44000000 else 0x40000000)
    }

    /**
     * Builds the dismissal PendingIntent that starts PushEntityParseService with action
     * deleted_notification. It carries the campaign id, the scheme action, optional extra data,
     * two current timestamps and the shown intent as an intent-scheme URI string.
     */
    fun buildDeleteIntent(action: String?, shownIntent: Intent?, extraData: Bundle?): PendingIntent {
        val requestCode = Random().nextInt()
        val id = pushInfo.campaignId
        val deleteIntent = Intent(context, PushEntityParseService::class.java).apply {
            this.action = "deleted_notification"
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("show_time", System.currentTimeMillis())
            // The shown intent's extras are serialized onto that same intent under __BUNDLE__
            // before the toUri call below, so the URI is built from an intent that already carries
            // them; swapping the steps would leave them out.
            shownIntent?.let { intent ->
                intent.extras?.let { bundle -> intent.putExtra("__BUNDLE__", BundleSerializer.serialize(bundle, true)) }
            }
            putExtra("intent", shownIntent?.toUri(Intent.URI_INTENT_SCHEME))
            putExtra("scheme_action", action)
            extraData?.let { putExtra("extra_data", it) }
            putExtra("campaignId", id)
            putExtra("extra_notify_create_time", System.currentTimeMillis())
        }
        deleteIntent.setPackage(context.packageName)
        return PendingIntent.getService(context, requestCode, deleteIntent, if (Build.VERSION.SDK_INT >= 31) 0x44000000 else 0x40000000)
    }

    /**
     * Uses the FCM_PUSH_DEFAULT channel with an auto-cancelling, publicly visible builder.
     * smallImage raises priority to MAX with the default sound; otherwise priority is HIGH and no
     * defaults are set.
     */
    fun displayNotification(title: String?, message: String?, smallBitmapMD5: String?, url: String?, smallImage: Boolean, largeBitmapMD5: String?, contentIntent: PendingIntent?, deleteIntent: PendingIntent?) {
        val channelType = NotificationChannelType.FCM_PUSH_DEFAULT
        val channelId = channelType.getChannelId(context)
        val mBuilder = NotificationCompat.Builder(context, channelId)
        mBuilder.setSmallIcon(drawable.ic_stat_larkplayer)
            .setColor(ContextCompat.getColor(context, color.night_brand_main))
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val builder = mBuilder.setContentTitle(title)
            .setContentText(message)
            .setContentIntent(contentIntent)
            .setDeleteIntent(deleteIntent)
        if (smallImage) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
            builder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        } else {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        }
        sendNotification(this.context, builder, largeBitmapMD5, smallBitmapMD5, url, title, message)
    }

    /**
     * NotificationBuilderTask runs on the background scheduler and both outcomes arrive on the
     * main thread. On success the same mBuilder is posted and the task's return value is ignored,
     * so anything the task sets must be applied to mBuilder.
     */
    open fun sendNotification(context: Context, mBuilder: NotificationCompat.Builder, largeBitmapMD5: String?, smallBitmapMD5: String?, url: String?, title: String?, message: String?) {
        val observable = rx.Observable.fromCallable(NotificationBuilderTask(this, mBuilder, context, largeBitmapMD5, smallBitmapMD5, url, title, message))
            .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
            .observeOn(MainThreadSchedulers.mainThread())
        // A failed image load still posts the notification, without the image.
        val errorCallback = ImageActionCallback(this, mBuilder, context)
        observable.subscribe({ showNotification(context, mBuilder) }, { errorCallback.onResult(it) })
    }

    companion object {

        @JvmStatic
        fun showNotification(context: Context, builder: NotificationCompat.Builder) {
            // Attach the caller stack and the UTC time to crash reports
            var notification = "FcmService.showNotification && error"
            try {
                // Only the first 10 frames of the current stack are kept, so a 40-frame stack is
                // cut to 10; if capturing fails, the fallback text stays as the key value.
                val stackTrace = Throwable().stackTrace
                notification = if (stackTrace != null && stackTrace.size > 10) {
                    Arrays.toString(Arrays.copyOf(stackTrace, 10))
                } else {
                    Arrays.toString(stackTrace)
                }
            } catch (e: Throwable) {
            }
            // Failures looking up Crashlytics are swallowed here and below, so they never stop the
            // notification from being posted.
            val instance: FirebaseCrashlytics? = try {
                FirebaseCrashlytics.getInstance()
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            instance?.setCustomKey("notification", notification)

            var utcTime = ""
            try {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                format.timeZone = TimeZone.getTimeZone("UTC")
                utcTime = format.format(Date())
            } catch (e: Throwable) {
            }
            // If UTC formatting failed, the time key falls back to Date().toString() behind a
            // local time prefix.
            if (TextUtils.isEmpty(utcTime)) {
                utcTime = "local time : " + Date().toString()
            }
            var crashlytics: FirebaseCrashlytics? = null
            try {
                crashlytics = FirebaseCrashlytics.getInstance()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            crashlytics?.setCustomKey("notification_time", utcTime)

            AdController.getInstance().hasShownFirstAd()
            AppUtils4.logCrashlyticsMessage("FCM_PUSH_DEFAULT ---> NotificationCompat.Builder.showNotification")
            // Only the low 12 bits of the current time are kept, so ids fall between 100081 and
            // 104176; a low part of 0x123 (291) gives 100372.
            val notificationId = (System.currentTimeMillis().toInt() and 0xfff) + 100081
            NotificationManagerCompat.from(context).notify(notificationId, builder.build())
        }
    }
}
