/*
 * Decides whether to show a low-memory snackbar, at most once per cooldown window across launches
 * and once per process. maybeShowTip checks the last tip time kept in preferences, then a
 * per-process attempt counter, then total RAM, and reads JSON suspend records from
 * PlaybackWatchDog. On Android 11 and later it needs a low-memory exit within 15 minutes; older
 * versions need three records in the last day with the newest within 15 minutes. showTip shows the
 * snackbar, stores the time that starts the cooldown and reports an exposure event.
 */
package app.core

import com.tordevio.larkplayer.app.LarkPlayerApplication
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.view.View
import com.tordevio.larkplayer.main.MainActivity
import org.json.JSONException
import org.json.JSONObject
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

object LowMemoryTip {

    /**
     * Cooldown in days, compared against DateUtils.daysBetween.
     */
    val cooldown by lazy { 7L }

    /**
     * Total RAM in bytes, read once on the first check; 0 means not read yet.
     */
    private var totalMemory = 0L

    /**
     * Read from preferences on each access; 0 means no tip has been shown.
     */
    val lastTipTime: Long
        get() {
            val context = LarkPlayerApplication.getAppContext()
            val component = (context.applicationContext.getSystemService("DaggerService") as AppComponent2).getComponent()
            return HashUtils.openPreferences(context, StringBuilder(), "_preferences", component)
                .getLong("last_low_memory_tip_time", 0)
        }

    var tipShownCount = 0

    @SuppressLint("ObsoleteSdkInt")
    fun maybeShowTip(activity: Activity) {
        if (cooldown < 0) return
        if (lastTipTime > 0 && DateUtils.daysBetween(System.currentTimeMillis(), lastTipTime) < cooldown) {
            return
        }
        // After two checks this process stops trying; showTip sets the counter to Int.MAX_VALUE so
        // no further check runs.
        if (tipShownCount >= 2) return
        tipShownCount++
        if (SystemUtils.isAtLeastAndroid11()) {
            if (totalMemory == 0L) {
                ActivityManager.MemoryInfo().also {
                    (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
                        it
                    )
                    totalMemory = it.totalMem
                }
            }
            // 3L * 1024 * 1024 * 1024 is 3,221,225,472 bytes; as Int it would overflow past
            // 2,147,483,647.
            if (totalMemory > 3L * 1024 * 1024 * 1024) {
                // memory is large enough
                return
            }

            // Keeps only records with ApplicationExitInfo.REASON_LOW_MEMORY and takes the newest
            // suspendTime; 0 when none.
            val latest = PlaybackWatchDog
                .getSuspendRecords()
                .mapNotNull { parseJson(it) }
                .filter { it.optInt("processExitReason", 0) == android.app.ApplicationExitInfo.REASON_LOW_MEMORY }
                .maxOfOrNull { it.optLong("suspendTime", 0) } ?: 0L
            // 15 * 60 * 1000 is 900,000 ms.
            if (latest > 0 && System.currentTimeMillis() - latest < 15 * 60 * 1000L) {
                showTip(activity)
            }
        } else {
            if (totalMemory == 0L) {
                ActivityManager.MemoryInfo().also {
                    (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
                        it
                    )
                    totalMemory = it.totalMem
                }
            }
            // 2 GiB is 2,147,483,648, one above Int.MAX_VALUE, so the Long literal is needed here
            // too.
            if (totalMemory > 2L * 1024 * 1024 * 1024) {
                // memory is large enough
                return
            }

            val records = PlaybackWatchDog
                .getSuspendRecords()
                .mapNotNull { parseJson(it) }
                .filter {
                    // only count events occurred in 1 day
                    val start = it.optLong("startWatchTime", 0)
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms; records without startWatchTime are
                    // dropped.
                    start > 0 && System.currentTimeMillis() - start < 24 * 60 * 60 * 1000L
                }
            if (records.size < 3) return

            val latest = records.maxOfOrNull { it.optLong("startWatchTime", 0) } ?: 0L
            if (latest > 0 && System.currentTimeMillis() - latest < 15 * 60 * 1000L) {
                showTip(activity)
            }
        }
    }

    /**
     * A malformed record is reported and becomes null, which mapNotNull then skips.
     */
    fun parseJson(message: String): JSONObject? {
        return try {
            JSONObject(message)
        } catch (e: JSONException) {
            SystemUtils.reportCaughtException(e)
            null
        }
    }

    fun showTip(activity: Activity) {
        tipShownCount = Int.MAX_VALUE
        val snackbar = Analytics3.makeStyledSnackbar(
            activity.findViewById<View>(android.R.id.content)!!,
            activity.getString((R.string.low_memory_tip)),
            5000,
            if (activity is MainActivity) 110F else 0F
        )
        snackbar.show()
        val component = (activity.applicationContext.getSystemService("DaggerService") as AppComponent2).getComponent()
        // Storing the time here starts the cooldown that lastTipTime checks on later launches.
        HashUtils.openPreferences(activity, StringBuilder(), "_preferences", component)
            .apply {
                putLong("last_low_memory_tip_time", System.currentTimeMillis())
                apply()
            }
        AnalyticsEvent().apply {
            category = "Exposure"
            setAction("low_memory_tip")
            report()
        }
    }

}
