/*
 * Maps an integer kind to one of many unrelated storage, sharing, notification and UI actions, run
 * when the object is invoked as a no-argument function. Kind and target are fixed at construction,
 * so an instance repeats the same action on the same object each time. Some branches build and
 * return a value, such as a set of ids, share details, preferences, a view model or a coroutine
 * scope. The others act for their side effect and return Unit, so a caller must know which kind it
 * holds to use the result.
 */
package app.core

import android.animation.ValueAnimator
import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.database.Cursor
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.eventbus.PlayFileNotExistClickEvent
import com.tordevio.larkplayer.feature.fcm.model.Filter
import com.tordevio.larkplayer.feature.share.ShareDetailInfo
import com.tordevio.larkplayer.feature.share.ShareLinkFragment
import com.tordevio.larkplayer.feature.share.ShareMediaFragment
import com.tordevio.larkplayer.gui.dialogs.PlaySimultaneouslyDialog
import com.tordevio.larkplayer.main.MainFragment
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.PageIndicator
import com.tordevio.larkplayer.module.base.widget.VerticalSeekBar
import com.tordevio.larkplayer.module.base.widget.crop.CropLayout
import com.tordevio.larkplayer.module.other.scan.ScanFilterFragment
import com.tordevio.larkplayer.module.other.scoreguide.ScoreGuideDialog
import com.tordevio.larkplayer.module.video.opepanel.BottomOpeMode
import com.tordevio.larkplayer.privacy.dialog.LockLoadingDialog
import com.tordevio.larkvideo.fragment.DummyShortsFragment
import com.tordevio.v4.gui.base.BaseLifecycleViewBindingHolder
import com.tordevio.v4.gui.base.BaseLifecycleViewHolder
import com.tordevio.v4.gui.fragment.AddVideosFragment
import com.tordevio.v4.gui.fragment.MainVideoFragment
import com.tordevio.v4.gui.fragment.MotionPlayingListFragment
import com.tordevio.v4.gui.fragment.PlayerFragment
import com.bratevia.base.R.color
import com.trello.rxlifecycle.components.RxFragment
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.drawable
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.plurals
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R.string

/**
 * One lambda class whose behaviour is chosen by kind. The target is cast to the type each branch
 * expects, so a mismatched pair throws ClassCastException when invoked. Any kind not listed, 6
 * included, falls to the last branch and treats target as VideoMoreMenu.
 */
class OptionResetAction(private val kind: Int, private val target: Any) : Lambda<Any?>(0), Function0<Any?>, NoArgFunction {
    /**
     * The branch is picked by kind on every call, and no state is kept between calls apart from
     * what the branches write into their targets.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                SystemUtils.isDebugLoggerEnabled()
                val database = MediaDatabase.getInstance()
                // The filter value must be a Double holding a day count, and it is truncated, so
                // 7.9 becomes 7 days.
                val days = ((target as Filter).value as Double).toInt()
                // Locking on the database instance serialises this query with any other code that
                // synchronises on the same object.
                synchronized(database) {
                    val set = HashSet<Any?>()
                    var cursor: Cursor? = null
                    try {
                        try {
                            // With no readable database the empty set is returned at once; because
                            // synchronized is inline, this return leaves invoke itself.
                            val db = database.readableDb ?: return set
                            // Only records pushed after now minus the window match: for 7 days the
                            // cutoff is the current time minus 604,800,000 ms.
                            cursor = db.rawQuery(
                                "select _id from media_push_record_table where push_time>"
                                        + (System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())),
                                null
                            )
                            if (cursor != null) {
                                while (cursor.moveToNext()) {
                                    set.add(DbUtils.getString(cursor, "_id"))
                                }
                            }
                        } catch (e: Exception) {
                            // A failed query is reported, and whatever ids were read before the
                            // failure are still returned.
                            SystemUtils.reportCaughtException(RuntimeException("queryMediaPushRecord exception:" + e.message, e))
                        }
                    } catch (e: Throwable) {
                        // Throwables that the inner catch does not handle still close the cursor
                        // before they propagate.
                        IoUtils.closeQuietly(cursor)
                        throw e
                    }
                    // On the normal path the cursor, possibly null, is closed once, and the
                    // collected ids become the result.
                    IoUtils.closeQuietly(cursor)
                    set
                }
            }
            1 -> {
                val share = target as ShareLinkFragment
                // A missing arguments bundle leaves reportMeta null instead of failing.
                val reportMeta = share.arguments?.getString("key_report_meta")
                val info = ShareDetailInfo()
                // Link shares put the fragment's title into imagePath, its entrance into
                // packageName and its URL into text.
                info.subject = "url"
                info.imagePath = share.title
                info.packageName = share.entrance
                info.text = share.url
                info.reportMeta = reportMeta
                info
            }
            2 -> {
                val info = ShareDetailInfo()
                val share = target as ShareMediaFragment
                info.subject = "media"
                // Without a media wrapper, cover, title and report meta all stay null.
                info.imagePath = share.mediaWrapper?.getCoverImage()
                info.packageName = share.entrance
                info.text = share.mediaWrapper?.getTitle()
                info.reportMeta = share.mediaWrapper?.getReportMeta()
                info
            }
            3 -> {
                // requireContext throws if the dialog is not attached to a context.
                val context = (target as PlaySimultaneouslyDialog).requireContext()
                AppUtils2.getPreferences(context)
            }
            4 -> {
                (target as MainFragment).getCurrentTab()
            }
            5 -> {
                ToggleController.setActive(target as ToggleController, true)
                Unit
            }
            7 -> {
                ((target as LiveData<*>) as MutableLiveData<Boolean>).setValue(false)
                Unit
            }
            8 -> {
                val guide = target as PushGuideManager
                val application = LarkPlayerApplication.getAppContext()
                // The notification uses the general channel and custom collapsed and expanded
                // views built by PushGuideManager.
                val builder = NotificationCompat.Builder(application, NotificationChannelType.GENERAL_NOTIFICATION.getChannelId(application))
                    .setSmallIcon(drawable.ic_stat_larkplayer)
                    .setColor(ContextCompat.getColor(application, color.night_brand_main))
                val builder2 = builder
                    .setCustomContentView(PushGuideManager.buildRemoteViews(application, false))
                    .setCustomBigContentView(PushGuideManager.buildRemoteViews(application, true))
                    .setDefaults(4)
                    .setAutoCancel(true)
                    .setVisibility(1)
                    .setPriority(2)
                // Setting the package limits the broadcast to this app's own receivers.
                val intent = Intent("lp_push_content")
                intent.setPackage(application.packageName)

                // From API 31 a PendingIntent must declare its mutability, so FLAG_MUTABLE is
                // added there; older releases get only FLAG_UPDATE_CURRENT.
                val flag = if (Build.VERSION.SDK_INT >= 31) {
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                // With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused and
                // updated on each call.
                val contentIntent = PendingIntent.getBroadcast(application, 0, intent, flag)

                val notification = builder2
                    .setContentIntent(contentIntent)
                    .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                    .build()
                // The notification id is read from the guide's notificationId value, which must be
                // a Number; if the service is not a NotificationManager, nothing is posted.
                SystemUtils.isDebugLoggerEnabled()
                (application.getSystemService("notification") as? NotificationManager)
                    ?.notify((guide.notificationId.value as Number).toInt(), notification)
                // The request is logged and true is returned whether or not notify ran.
                Analytics3.logPermissionNameEvent("permission_request", "lp_push", null)
                true
            }
            // Calls the two-argument callback with null and false.
            9 -> {
                (target as Function2<Any?, Any?, Any?>).invoke(null, false)
                Unit
            }
            10 -> {
                // Opens the preferences named switch_preference through the holder's application
                // context.
                val context = (target as SwitchPreferences).appContext
                AppUtils2.getPrefs(context, "switch_preference")
            }
            11 -> {
                // Each call wraps the indicator in a new callback object.
                PageIndicatorCallback(target as PageIndicator)
            }
            12 -> {
                var result: Boolean? = null
                // The result is null when the view's context leads to no activity, and false when
                // that activity has no window.
                val activity = SharedUtils.findActivity((target as SeekPreviewPopup).context)
                if (activity != null) {
                    var visible = false
                    val window = activity.window
                    if (window != null) {
                        val decorView = window.decorView
                        // getRealSize gives the full screen size including system bars, and the
                        // frame's top is compared against its height; for example, top 72 on a
                        // 2400-pixel screen gives true.
                        val display = (activity.getSystemService("window") as WindowManager).defaultDisplay
                        val point = Point()
                        display.getRealSize(point)
                        val rect = Rect()
                        decorView.getWindowVisibleDisplayFrame(rect)
                        val top = rect.top
                        // true when the visible frame starts below the top edge but still on screen
                        visible = !(top == 0 || top >= point.y)
                    }
                    result = visible
                }
                result
            }
            13 -> {
                // Shows the tip and vibrates, then drops the bar's pending callback.
                ToastUtils.show(string.slide_up_enhance_volume_tip)
                val bar = target as VerticalSeekBar
                SystemUtils.vibrateDevice(bar.context, 0L, 3)
                bar.pendingCallback = null
                Unit
            }
            14 -> {
                (target as CropLayout).overlayView.updateOverlayRect()
                Unit
            }
            15 -> {
                val fragment = target as ScanFilterFragment
                // A ViewModelProvider scoped to the fragment returns the same instance on later
                // calls, so each mode keeps its own view model state.
                if (fragment.isFilterByTime()) {
                    ViewModelProvider(fragment).get(ScanFilterTimeProvider::class.java)
                } else {
                    ViewModelProvider(fragment).get(ScanFilterSizeViewModel::class.java)
                }
            }
            // Returns the star rating that the dialog's binding currently shows.
            16 -> {
                (target as ScoreGuideDialog).dataBinding.ratingStars.rating
            }
            17 -> {
                val mode = target as BottomOpeMode
                // The mode is closed before the optional onClose listener is notified.
                mode.close()
                mode.onClose?.invoke()
                Unit
            }
            18 -> {
                OptionPanel.updateOptionContent(target as OptionPanel, "0.0", "99.0")
                Unit
            }
            19 -> {
                val s = (target as MediaWrapper).getUri().toString()
                // Subscribers receive the media URI as a string.
                SystemUtils.postEvent(PlayFileNotExistClickEvent(s))
                Unit
            }
            // Clearing pendingTask drops the scheduler's reference to its queued task.
            20 -> {
                (target as DelayedTaskScheduler).pendingTask = null
                Unit
            }
            21 -> {
                // The view model is scoped to the fragment, so repeated calls share one instance.
                ViewModelProvider(target as DummyShortsFragment).get(PlaybackQueueViewModel::class.java)
            }
            22 -> {
                val helper = target as OptionPanelController
                val contentView = helper.heightView
                // In landscape the current height comes from widthView; otherwise it comes from
                // heightView.
                val current = if (helper.isLandscape) {
                    helper.widthView.height
                } else {
                    contentView.height
                }
                // Without a task, both height and offset (the panel width) are 0. The animation then runs only when
                // the current height is also 0.
                val height = helper.task?.height ?: 0
                val offset = helper.task?.width ?: 0

                // For example, in landscape with a task 300 wide and 500 high and a current height
                // of 500, the slide runs from -300 to 0 over 300 ms; any other current height
                // skips the animation.
                if (current == height) {
                    if (helper.isLandscape) {
                        // The landscape animator stays local and is not stored on the helper.
                        val heightAnimator = ValueAnimator.ofInt(-offset, 0)
                        heightAnimator?.addUpdateListener(SlideUpdateListener(helper, 0))
                        heightAnimator?.addListener(SlideEndListener(helper, offset, height, 0))
                        heightAnimator?.setDuration(300L)
                        heightAnimator?.start()
                    } else {
                        // The portrait slide starts at minus heightView's own width, and the
                        // animator is stored in helper.heightAnimator, through which the following
                        // calls configure and start it.
                        val animator = ValueAnimator.ofInt(-contentView.width, 0)
                        helper.heightAnimator = animator
                        animator?.addUpdateListener(SlideUpdateListener(helper, 1))
                        helper.heightAnimator?.addListener(SlideEndListener(helper, offset, height, 1))
                        helper.heightAnimator?.setDuration(300L)
                        helper.heightAnimator?.start()
                    }
                }
                Unit
            }
            // Both holder kinds return their lifecycle-bound coroutine scope, which is cancelled
            // when that lifecycle is destroyed.
            23 -> {
                (target as BaseLifecycleViewBindingHolder<*>).lifecycleScope
            }
            24 -> {
                (target as BaseLifecycleViewHolder<*>).lifecycleScope
            }
            25 -> {
                val addVideosFragment = target as AddVideosFragment
                val name = addVideosFragment.getSourceName()
                val playlistName = addVideosFragment.playlistName
                val queue = addVideosFragment.items
                // A null item list is logged as length 0.
                val length = queue?.size ?: 0
                // The trailing lambda sets the fragment's source as the event's from property.
                Analytics3.logPlaylistOptional("add_videos_fragment", name, null, playlistName, length, null,
                        { (it as AnalyticsEvent).setProperty(addVideosFragment.source, "from") })
                addVideosFragment.getSourceName()
                addVideosFragment.items?.size
                SystemUtils.isDebugLoggerEnabled()
                // The refresh callback is cleared once the event has been logged.
                addVideosFragment.refreshCallback = null
                Unit
            }
            26 -> {
                val fragment: RxFragment = target as MainVideoFragment
                val activity: Activity? = fragment.activity
                // Search opens only while the fragment is attached to an activity.
                if (activity != null) {
                    PageNavigator.openSearch(activity, SearchParams.of("Video", "hot_search"))
                }
                Unit
            }
            // The optional first callback runs when it is set and is skipped when null.
            27 -> {
                (target as MotionPlayingListFragment).firstCallback?.invoke()
                Unit
            }
            28 -> {
                (target as PlayerFragment).playModeButton
                    ?.setImageDrawable(CommonUtils.getPlayModeIcon(PlaybackManager2.getPlayMode(false)))
                Unit
            }
            else -> {
                val lockHelper = target as VideoMoreMenu
                val lockLoadingDialog = LockLoadingDialog()
                // The dialog is stored on the menu before it is shown, so the menu holds the
                // instance that is displayed.
                lockHelper.lockDialog = lockLoadingDialog
                val context = lockHelper.activity
                // Quantity and format argument are both 1, which selects the singular message with
                // the count 1.
                val message = context.resources.getQuantityString(plurals.locking_videos, 1, 1)
                lockLoadingDialog.setLoadingMessage(message)
                SharedUtils.showDialog(context, lockLoadingDialog, "LockLoadingDialog")
                Unit
            }
        }
    }
}
