package app.core

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat
import com.tordevio.larkplayer.data.DeleteInformationReq
import com.tordevio.larkplayer.main.settings.YourInformationFragment
import com.wandoujia.udid.UDIDUtil
import kotlin.jvm.internal.Ref
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Sends the request to delete the user's information and, when it succeeded,
 * reports it and clears the application's user data.
 */
suspend fun deleteUserDataJob(
    info: Ref.BooleanRef,
    fragment: YourInformationFragment,
    context: Context
) {
    try {
        // Bridges the Rx request into this coroutine: success resumes it, and failure throws here.
        suspendCancellableCoroutine<Any?> { continuation ->
            val service = fragment.jsonApiService!!
            val udid = UDIDUtil.getUDID(context)
            val region = SystemUtils.getContentRegionWithUpperCase(context)
            val language = getAppLanguage()
            service.recordDeleteUserInformation(DeleteInformationReq(udid, region, language))
                .subscribeOn(SchedulerProvider.getInstance().backgroundScheduler)
                .subscribe({ continuation.resume(it) }, { continuation.resumeWithException(it) })
        }
    } catch (e: Exception) {
        // A failure clears the flag, closes the progress dialog and tells the user on the main
        // thread; it is not rethrown.
        withContext(Dispatchers.Main) {
            info.element = false
            DialogHolder.dismiss()
            ToastUtils.showShortToast(R.string.fail_and_try)
        }
    }
    // Only the flag decides whether the steps below run, not whether the request threw.
    if (!info.element) {
        return
    }
    AnalyticsEvent().apply {
        category = "UserLogUpdate"
        setAction("delete_info_succeed")
        setProperty(System.currentTimeMillis(), "flush_time")
        report()
    }
    Logger.check()
    // Clearing user data stops the app, so the event is reported and a 2 s wait taken first.
    delay(2000L)
    val activityManager = ContextCompat.getSystemService(
        fragment.requireContext(),
        ActivityManager::class.java
    )
    // Null when the service can't be obtained; nothing is cleared then, but the progress dialog
    // still closes.
    activityManager?.clearApplicationUserData()
    withContext(Dispatchers.Main) { DialogHolder.dismiss() }
}
