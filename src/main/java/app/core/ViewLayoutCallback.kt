/*
 * Handles a global-layout pass for one of five kinds of target, picked by the type given at
 * construction: a multi-popup menu, a single popup menu, an audio playlist header, a view in a
 * bottom sheet, or a NavigationView. The target is cast on every call, so type and target must
 * match or the cast throws. The popup cases stay registered and re-show or dismiss on every
 * layout. Cases 2 and 3 unregister after one pass, case 4 once its header view exists, and the
 * NavigationView case never unregisters itself.
 */
package app.core

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.ListPopupWindow
import androidx.window.layout.WindowMetricsCalculator
import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment
import com.tordevio.larkplayer.media.MediaHelper
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R as R2

/**
 * Any type other than 0 to 4 is handled as a NavigationView.
 */
internal class ViewLayoutCallback(
    private val type: Int,
    private val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                (target as MultiPopupMenu).also {
                    if (it.isShowing()) {
                        val popupList = it.popups
                        // Modality is read from the first popup alone; an empty list or a modal
                        // first popup leaves the menu as it is.
                        if (popupList.isNotEmpty() && !popupList[0].isModal) {
                            val anchorView = it.anchorView
                            if (anchorView != null && anchorView.isShown) {
                                for (popup in popupList) {
                                    // ListPopupWindow.show() on a popup that is already showing
                                    // updates its position and size, so each layout keeps every
                                    // popup attached to the anchor that moved.
                                    popup.show()
                                }
                            } else {
                                // A detached or hidden anchor dismisses the whole menu instead of
                                // leaving popups behind.
                                it.dismiss()
                            }
                        }
                    }
                }
            }
            1 -> {
                (target as SinglePopupMenu).also {
                    if (it.isShowing()) {
                        val popup: ListPopupWindow = it.popup
                        // Same rule as case 0, applied to the single popup.
                        if (!popup.isModal) {
                            val anchorView = it.anchorView
                            if (anchorView != null && anchorView.isShown) {
                                popup.show()
                            } else {
                                it.dismiss()
                            }
                        }
                    }
                }
            }
            2 -> {
                (target as AudioPlaylistFragment).let {
                    // Width-to-height ratio of the blur background, e.g. 1080 / 540 = 2.0. A zero
                    // height gives Infinity, or NaN when the width is also zero, and NaN never
                    // equals the stored value.
                    val offset = it.blurBg!!.measuredWidth.toFloat() / it.blurBg!!.measuredHeight
                    // The images reload only when the ratio differs from the last one stored, or
                    // when needsRefresh forces it.
                    if (offset != it.scrollOffset || it.needsRefresh) {
                        it.scrollOffset = offset
                        val ctxt = it.activity
                        // Only the built-in lists (liked, most played, recent) show the song cover
                        // on their own colour; -1 lets other lists load their artist or media cover.
                        val source = it.getSource2()
                        val resId = if (PlaybackSettings.isLikeSource(source) || PlaybackSettings.isMostPlayed(source) ||
                            PlaybackSettings.isRecentSource(source)) R2.drawable.ic_song_cover_large else -1
                        if (!ActivityChecks.isUnavailable(ctxt)) {
                            it.bgMask!!.visibility = View.VISIBLE
                            // With a cover annotation, the cover and blur both load from the
                            // playlist's cover URI, and the blur is tinted with bg_overlay_top.
                            if (!TextUtils.isEmpty(CardUtil.getAnnotation(20004, it.playlistCard))) {
                                val mask =
                                    ctxt!!.theme.resolveThemeColor(R.attr.bg_overlay_top)
                                GlideImageUtils.loadCover(
                                    ctxt,
                                    CardUtil.getAnnotation(20004, it.playlistCard),
                                    R2.drawable.ic_song_cover_large,
                                    false,
                                    it.coverView,
                                    null
                                )
                                GlideImageUtils.loadBlurred(
                                    CardUtil.getAnnotation(20004, it.playlistCard),
                                    it.blurBg,
                                    ColorDrawable(mask),
                                    it.scrollOffset
                                )
                            } else if (resId != -1) {
                                GlideImageUtils.loadCover(
                                    ctxt,
                                    resId,
                                    R2.drawable.ic_placeholder_cover,
                                    false,
                                    it.coverView,
                                    null
                                )
                                // Built-in lists get a flat colour for their source instead of a
                                // blurred image.
                                it.blurBg!!.setBackgroundColor(
                                    PlaybackSettings.colorOf(it.getSource2())
                                )
                            } else {
                                val theme = ctxt!!.theme
                                // brand_main tints the blur in both branches below.
                                val mask = theme.resolveThemeColor(R.attr.brand_main)
                                // This check uses sourceName, while the built-in checks above use
                                // getSource2().
                                if (PlaybackSettings.isArtistSource(it.sourceName)) {
                                    // cover of the first named artist of the first media with a display artist
                                    val coverUrl: String? =
                                        it.mediaWrapperList!!.firstOrNull { mw ->
                                            MediaHelper.getDisplayArtistName(mw)?.isNotBlank() == true
                                        }?.getArtists()?.firstOrNull { ar ->
                                            !ar.artistName.isNullOrBlank()
                                        }?.coverUrl
                                    // With no cover URL and a non-zero coverColor, the playlist
                                    // name is shown as a text cover on that colour. A missing URL
                                    // with coverColor 0 still goes to the Glide branch with a null
                                    // URL.
                                    if (coverUrl.isNullOrEmpty() && it.coverColor != 0) {
                                        it.coverView!!.setText(it.playlistName)
                                        it.coverView!!.setColor(it.coverColor)
                                        it.blurBg!!.setBackgroundColor(
                                            theme.resolveThemeColor(it.coverColor)
                                        )
                                    } else {
                                        GlideImageUtils.loadResource(
                                            ctxt,
                                            coverUrl,
                                            R2.drawable.ic_artist_big_default_cover_day,
                                            it.coverView
                                        )
                                        GlideImageUtils.loadBlurred(
                                            coverUrl,
                                            it.blurBg,
                                            ColorDrawable(mask),
                                            it.scrollOffset
                                        )
                                    }
                                } else {
                                    // The cover uses only the first cover URL found, while the
                                    // blur below is given the whole media list.
                                    val coverUrl: String? =
                                        MediaHelper.firstCoverUrl(it.mediaWrapperList!!)
                                    GlideImageUtils.loadCover(
                                        ctxt, coverUrl, null, false, it.coverView, null
                                    )
                                    GlideImageUtils.loadBlurred(
                                        it.mediaWrapperList,
                                        it.blurBg,
                                        ColorDrawable(mask),
                                        it.scrollOffset
                                    )
                                }
                            }
                        } else Unit
                        // Cleared even when the activity was unavailable and nothing loaded, so no
                        // retry happens until needsRefresh is set again.
                        it.needsRefresh = false
                    }
                    // The observer of blurBg drops this listener, so this branch runs once per
                    // registration, whether or not it reloaded.
                    it.blurBg!!
                }.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            3 -> {
                (target as View).also {
                    // Removed first, so expanding the sheet and relayout don't call this branch
                    // again.
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val behavior = BottomSheetBehavior.from(it.parent as View)
                    // The parent of the view must be the view that holds the BottomSheetBehavior.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // A height of 0 keeps the existing peek height.
                    if (it.height > 0) {
                        behavior.peekHeight = it.height
                    }
                }
            }
            4 -> {
                (target as AbsPlaylistFragment).also {
                    val view = it.headerBgView
                    // Reloads only once the view exists and its ratio differs from headerOffset
                    // or it is the first load.
                    if (view != null &&
                        (view.measuredWidth.toFloat() / view.measuredHeight != it.headerOffset || it.isFirstLoad)
                    ) {
                        // Clearing isFirstLoad means later passes reload only on a ratio change.
                        // If headerBgView is null, the safe calls below skip removal, and the
                        // listener waits for a later layout.
                        it.loadCoverImage()
                        it.isFirstLoad = false
                    } else Unit
                }.headerBgView
                    ?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(this)
            }
            else -> {
                (target as NavigationView).also {
                    // Screen x at index 0 and y at index 1. NavigationView's own layout listener
                    // keeps its menu's top padding in step with the status bar.
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    // true when the view starts at the top edge of the screen
                    val isTop = location[1] == 0
                    // The top scrim is drawn only when the view touches the top edge and its top
                    // scrim is enabled.
                    it.setDrawTopInsetForeground(isTop && it.isTopInsetScrimEnabled)

                    val isLeft = location[0] == 0
                    // Also true when the view sits fully off-screen to the left, e.g. width 300 at
                    // x = -300 gives 300 + -300 = 0.
                    it.setDrawLeftInsetForeground(
                        isLeft || it.width + location[0] == 0
                    )

                    var context = it.context
                    var activity: Activity? = null

                    // Unwraps the ContextWrapper chain until an Activity is found, since the
                    // view's context may wrap it.
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            activity = context
                            break
                        }
                        context = context.baseContext
                    }

                    // Without an Activity, the bottom and right insets keep their previous
                    // settings.
                    if (activity != null) {
                        val visibleRect: Rect = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
                        val isBottom =
                            visibleRect.height() - it.height == location[1]
                        val isTransparent =
                            Color.alpha(activity.window.navigationBarColor) != 0
                        it.setDrawBottomInsetForeground(isBottom && isTransparent && it.isBottomInsetScrimEnabled)

                        val isRight =
                            visibleRect.width() == location[0] || visibleRect.width() - it.width == location[0]
                        it.setDrawRightInsetForeground(isRight)
                    } else Unit
                }
            }
        }
    }
}
