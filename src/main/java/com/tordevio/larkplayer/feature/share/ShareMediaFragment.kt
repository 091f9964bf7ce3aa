/*
 * Shares a local media item passed as the key_media_wrapper argument. Targets are filtered by
 * video or audio mime type. For four known packages, per-app size and format limits are checked
 * first; a breach shows a failure dialog and reports share_fail. Otherwise a video uri is shared
 * directly, and an audio uri goes through a background image task first. Events go to
 * PlaybackReporter2 instead of the base analytics event. For the "video_detail_more" entrance the
 * sheet is restyled, bottom-pinned and fully expanded with a capped height.
 */
package com.tordevio.larkplayer.feature.share

import rx.Observable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.media.MediaWrapper
import com.tordevio.larkplayer.module.base.widget.LPConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.core.AppUtils2
import app.core.BarHeights
import app.core.DialogCancelListener
import app.core.DialogClickListener4
import app.core.ErrorConsumer2
import app.core.FeatureFlags2
import app.core.FileUtils
import app.core.NavigationUtils
import app.core.PlaybackReporter2
import app.core.ResultCallback5
import app.core.SchedulerProvider
import app.core.ScreenUtils
import app.core.ShareImageCallback
import app.core.ShareLimitConfig
import app.core.ShareLimitConfigProvider
import app.core.ShareTarget
import app.core.ShareUtils
import app.core.OptionResetAction
import app.core.TaskSources
import app.core.MainThreadSchedulers
import java.util.Locale
import kotlin.math.pow
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

open class ShareMediaFragment : ShareFragment() {

    /**
     * Read from arguments before super.onActivityCreated, and null when the argument is absent.
     */
    var mediaWrapper: MediaWrapper? = null

    init {
        FeatureFlags2.INSTANCE.getString("share_base_url")
    }

    @Suppress("UNCHECKED_CAST")
    private val formatLimits = lazy { ShareLimitConfigProvider.INSTANCE.invoke() as Map<String, ShareLimitConfig> }
    private val detailInfo = lazy(OptionResetAction(2, this))

    /**
     * Squares the top corners, gives the list zero height with a bottom constraint and
     * wrap-content default so it hugs the bottom, and removes the dialog dim.
     */
    final override fun setupViews(view: View) {
        if (entrance == "video_detail_more") {
            val layout = view.findViewById<LPConstraintLayout>(R.id.cl_root)
            layout?.setCornerRadiusTl(0f)
            layout?.setCornerRadiusTr(0f)
            recyclerView?.layoutParams?.height = 0
            // Pin the list to the bottom of the root layout
            val constraintSet = ConstraintSet()
            constraintSet.clone(layout)
            constraintSet.connect(R.id.recycler, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.constrainDefaultHeight(R.id.recycler, ConstraintSet.MATCH_CONSTRAINT_WRAP)
            constraintSet.applyTo(layout)
            dialog?.window?.setDimAmount(0f)
        }
    }

    final override fun getShareDetail(): ShareDetailInfo = detailInfo.value as ShareDetailInfo

    /**
     * Without a media item this falls back to the plain-text targets; with one, no copy item is
     * added.
     */
    final override fun getShareTargets(): ArrayList<ShareTarget> {
        return (mediaWrapper?.let {
            ShareUtils.getShareTargets(activity, if (it.isVideo) "video/*" else "audio/*", 2)
        } ?: super.getShareTargets())
    }

    final override fun getShareText(packageName: String?) = getShareDetail().text

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        mediaWrapper = arguments?.getParcelable("key_media_wrapper")
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * For this entrance the sheet skips the collapsed state and opens expanded with a capped
     * height.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (entrance == "video_detail_more") {
            dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { sheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                val app = LarkPlayerApplication.getAppContext()
                val screenHeight = AppUtils2.getRealScreenHeight(app)
                val screenWidth = AppUtils2.getScreenWidth(app)
                // In portrait the cap is the real height minus a 16:9 area of the width and both
                // bars, e.g. 1080x2400 with bars of 80 and 120 gives 2400 - 607.5 - 200 = 1592;
                // otherwise it is the width minus both bars.
                bottomSheetBehavior.maxHeight = if (screenWidth < screenHeight) {
                    (AppUtils2.getRealScreenHeight(app) - AppUtils2.getScreenWidth(app) * 9 / 16.0f -
                        ScreenUtils.getStatusBarHeight(app) - BarHeights.getNavigationBarHeight()).toInt()
                } else {
                    screenWidth - ScreenUtils.getStatusBarHeight(app) - BarHeights.getNavigationBarHeight()
                }
                bottomSheetBehavior.skipCollapsed = true
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    final override fun shareToApp(position: Int, app: String?, className: String?, appName: String) {
        // Returns without tracking when there is no media item.
        val media = mediaWrapper ?: return
        // Only these packages are checked against limits; any other app skips straight to sharing.
        val shareType = when (app) {
            "com.whatsapp" -> "whatsapp"
            "com.instagram.android" -> "instagram"
            "com.zhiliaoapp.musically" -> "tiktok"
            "com.facebook.katana" -> "facebook"
            else -> null
        }
        var failReason: String? = null
        if (shareType != null) activity?.let {
            formatLimits.value[shareType]?.let { config ->
                val ext = FileUtils.getFileExtension(media.orLoadUri.path).lowercase(Locale.ENGLISH)
                // The configured size is in MiB, so a limit of 16 allows 16,777,216 bytes and a 20
                // MB file fails.
                if (media.fileSize > config.fileSize.toLong() * 1024f.pow(2).toLong()) {
                    NavigationUtils.showCommonDialog(it, it.getString(R.string.share_fail), it.getString(R.string.share_fail_file_size, appName, config.fileSize.toString()), null, null, DialogCancelListener(0), DialogClickListener4(1), null)
                    failReason = "file_size_limit"
                } else if (media.isAudio && config.audioLimitFormats.contains(ext) || media.isVideo && config.videoLimitFormats.contains(ext)) {
                    NavigationUtils.showCommonDialog(it, it.getString(R.string.share_fail), it.getString(R.string.share_fail_file_format, appName, ext), null, null, DialogCancelListener(1), DialogClickListener4(2), null)
                    failReason = "unsupported_file_format"
                }
            }
        }
        // A failure was already shown in a dialog, so it is only reported here, with its reason.
        if (!failReason.isNullOrBlank()) {
            trackShare(position, app, "share_fail", failReason)
        } else {
            val context = activity
            val coverUri = media.playableUri
            media.title
            val audioOnly = media.isAudio
            if (coverUri != null && context != null) {
                val items: ArrayList<Uri> = ArrayList()
                items.add(coverUri)
                // For audio, ShareImageCallback runs on the background scheduler and its result is
                // delivered on the main thread to ResultCallback5 with the uri list and context.
                if (audioOnly) {
                    val imageTask = ShareImageCallback(context)
                    Observable.create(TaskSources.from(imageTask))
                        .subscribeOn(SchedulerProvider.getInstance().background)
                        .observeOn(MainThreadSchedulers.mainThread())
                        .subscribe(ResultCallback5(0, items, context), ErrorConsumer2(2))
                } else {
                    // Video is shared directly with its playable uri.
                    ShareUtils.performShare(context, items, "video/*", null)
                }
            }
            // Reported whenever no limit failed, including when there was no playable uri or
            // activity.
            trackShare(position, app, "share_succeed", null)
        }
    }

    /**
     * Reports only when a media item exists, using its source name and the entrance; no base
     * analytics event is sent.
     */
    final override fun trackShareEvent(action: String, params: LinkedHashMap<String, Any?>?) {
        mediaWrapper?.let {
            PlaybackReporter2.reportActionEvent(action, it.sourceName, entrance, it, params)
        }
    }

    companion object {
        const val DEFAULT_POSITION2 = 0
    }
}
