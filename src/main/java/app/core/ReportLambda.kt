/*
 * A one-argument function whose branch depends on type. Types 0 and 1, and any type outside 0 to
 * 3, add analytics properties to a ReportBuilder. Type 2 handles the video permission dialog, and
 * type 3 passes a permission result to an activity. target and pos are read differently for each
 * type. The two constructors differ only in argument order.
 */
package app.core

import androidx.fragment.app.FragmentActivity
import com.tordevio.larkplayer.module.feedback.model.CategoryItem
import com.tordevio.larkplayer.module.other.scan.HiddenMediasFragment
import com.tordevio.larkvideo.feature.permission.VideoPartialExpandDialog
import com.tordevio.v4.gui.base.BaseMusicActivity
import com.tordevio.v4.gui.fragment.AddVideosFragment
import kotlin.jvm.internal.Lambda

// type selects which report or action this lambda performs
class ReportLambda : Lambda<Any?>, (Any?) -> Any? {
    private val type: Int
    val target: Any
    /**
     * Flag read per type: the is_media_hide value for type 1, reply versus feedback for type 0,
     * allow versus settings for type 2, the passed-on result for type 3 and the result property
     * otherwise.
     */
    private val pos: Boolean

    constructor(target: Any, pos: Boolean, type: Int) : super(1) {
        this.type = type
        this.target = target
        this.pos = pos
    }

    constructor(pos: Boolean, target: Any, type: Int) : super(1) {
        this.type = type
        this.pos = pos
        this.target = target
    }

    /**
     * Type 1 expects a HiddenMediasFragment target and every other type an AddVideosFragment; the
     * builder must be an AnalyticsEvent.
     */
    fun addProperties(builder: ReportBuilder) {
        when (type) {
            1 -> {
                val hidden: Boolean = pos
                val event = builder as AnalyticsEvent
                event.setProperty(hidden, "is_media_hide")
                event.setProperty((target as HiddenMediasFragment).sourceName, "position_source")
            }
            else -> {
                val fragment = target as AddVideosFragment
                val source = fragment.source
                val event = builder as AnalyticsEvent
                event.setProperty(source, "from")
                event.setProperty(pos, "result")
            }
        }
    }

    /**
     * Only type 0 returns the event and all others return Unit. p1 must be a ReportBuilder except
     * for types 2 and 3, which ignore it.
     */
    override fun invoke(p1: Any?): Any? {
        val result = Unit
        return when (type) {
            0 -> {
                val builder = p1 as ReportBuilder
                val positionSource = if (pos) "reply" else "feedback"
                val event = builder as AnalyticsEvent
                event.setProperty(positionSource, "position_source")
                // target must be a FeedbackState; with no selected category, the content type is
                // set to null.
                val item: CategoryItem? = (target as FeedbackState).selectedCategory
                event.setProperty(item?.tag, "content_type")
                event
            }
            1 -> {
                addProperties(p1 as ReportBuilder)
                result
            }
            2 -> {
                val dialog = target as VideoPartialExpandDialog
                // The event and the permission handling only happen in a BaseMusicActivity; the
                // dialog is dismissed in either case.
                if (dialog.activity is BaseMusicActivity) {
                    val activity: FragmentActivity? = dialog.activity
                    val musicActivity = activity as BaseMusicActivity
                    val action = if (pos) "play_more_videos_allow_click" else "play_more_videos_settings_click"
                    val event = AnalyticsEvent()
                    event.category = "Click"
                    event.setAction(action)
                    event.setProperty("play_detail_more", "position_source")
                    SubtitleAnalyticsAction.EXIT_PLAY_CLICK.invoke(event)
                    event.report()
                    // Allow requests the video permission directly; otherwise the app settings
                    // page is opened for it.
                    if (pos) {
                        AppVersions.requestStoragePermission(
                            musicActivity,
                            AppVersions.getVideoPermission(),
                            dialog.source,
                            requestFrom = "expand_permission_request",
                            shouldShowDialog = true,
                            callback = VideoScanFilterHandler(musicActivity, 1)
                        )
                    } else {
                        Checks.openAppSettingsForPermission(
                            musicActivity,
                            AppVersions.getVideoPermission(),
                            dialog.source,
                            "expand_permission_request",
                            true
                        )
                    }
                }
                dialog.dismiss()
                result
            }
            // The result passed on is the inverse of pos: 0 when pos is true, 1 otherwise.
            3 -> {
                (target as BaseMusicActivity).onStoragePermissionResult(if (pos) 0 else 1)
                result
            }
            else -> {
                // Types outside 0 to 3 take the AddVideosFragment path of addProperties.
                addProperties(p1 as ReportBuilder)
                result
            }
        }
    }
}
