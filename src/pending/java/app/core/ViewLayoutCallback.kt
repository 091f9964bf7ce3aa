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
import com.tordevio.larkplayer.gui.audio.AudioPlaylistFragment
import com.tordevio.larkplayer.media.MediaHelper
import com.tordevio.v4.gui.fragment.playlist.AbsPlaylistFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R as R2

/**
 * One global-layout listener shared by several targets. The type selects how target is cast, so a
 * mismatched target throws ClassCastException.
 */
internal class ViewLayoutCallback(
    private val type: Int,
    private val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (type) {
            0 -> {
                (target as MultiPopupMenu).also {
                    // Acts only while the menu is showing; a missing or hidden anchor dismisses
                    // the menu.
                    if (it.isShowing()) {
                        val popupList = it.popups
                        if (popupList.isNotEmpty() && !popupList[0].window.z()) {
                            val anchorView = it.anchorView
                            if (anchorView != null && anchorView.isShown) {
                                for (popup in popupList) {
                                    popup.window.a()
                                }
                            } else {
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
                        if (!popup.z()) {
                            val anchorView = it.anchorView
                            if (anchorView != null && anchorView.isShown) {
                                popup.a()
                            } else {
                                it.dismiss()
                            }
                        }
                    }
                }
            }
            2 -> {
                (target as AudioPlaylistFragment).let {
                    // Width-to-height ratio, for example 1080x540 gives 2.0. Float division means
                    // a zero height yields Infinity or NaN instead of throwing.
                    val offset = it.blurBg!!.measuredWidth.toFloat() / it.blurBg!!.measuredHeight
                    // Images are reloaded only when the ratio changed or a refresh is pending.
                    if (offset != it.scrollOffset || it.needsRefresh) {
                        it.scrollOffset = offset
                        val ctxt = it.activity
                        val resId = R2.drawable.ic_song_cover_large
                        if (!ActivityChecks.isUnavailable(ctxt)) {
                            it.bgMask!!.visibility = View.VISIBLE
                            // With a cover path, the cover and blur both load from the playlist's
                            // cover URI, and the blur is tinted with bg_overlay_top.
                            if (!TextUtils.isEmpty(it.coverPath)) {
                                val mask =
                                    ctxt!!.theme.resolveThemeColor(R.attr.bg_overlay_top)
                                GlideImageUtils.loadCover(
                                    ctxt,
                                    CoverUris.build(20004, it.playlistId),
                                    R2.drawable.ic_song_cover_large,
                                    false,
                                    it.coverView,
                                    null
                                )
                                GlideImageUtils.loadBlurBackground(
                                    CoverUris.build(20004, it.playlistId),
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
                                it.blurBg!!.setBackgroundColor(
                                    PlaybackSettings.colorOf(it.source2)
                                )
                            } else {
                                val theme = it.activityContext.theme
                                val mask = theme.resolveThemeColor(R.attr.brand_main)
                                // Artist playlists without an artist cover URL but with a cover
                                // colour get a text cover. Otherwise the URL is loaded even when
                                // null, with the default artist drawable.
                                if (PlaybackSettings.isArtistSource(it.sourceName)) {
                                    // cover of the first named artist of the first media with a display artist
                                    val coverUrl: String? =
                                        it.mediaWrapperList!!.firstOrNull { mw ->
                                            MediaHelper.getDisplayArtistName(mw)?.isNotBlank() == true
                                        }?.artists?.firstOrNull { ar ->
                                            ar.artistName.isNotBlank()
                                        }?.coverUrl
                                    if (coverUrl.isNullOrEmpty() && it.coverColor != 0) {
                                        it.coverView!!.setText(it.playlistName)
                                        it.coverView!!.setColor(it.coverColor)
                                        it.blurBg!!.setBackgroundColor(
                                            theme.resolveThemeColor(it.coverColor)
                                        )
                                    } else {
                                        GlideImageUtils.loadArtistCover(
                                            ctxt,
                                            coverUrl,
                                            R2.drawable.ic_artist_big_default_cover_day,
                                            it.coverView
                                        )
                                        GlideImageUtils.loadBlurBackground(
                                            coverUrl,
                                            it.blurBg,
                                            ColorDrawable(mask),
                                            it.scrollOffset
                                        )
                                    }
                                } else {
                                    // The cover view uses the first media cover, while the blur is
                                    // built from the whole media list.
                                    val coverUrl: String? =
                                        MediaHelper.firstCoverUrl(it.mediaWrapperList!!)
                                    GlideImageUtils.loadCover(
                                        ctxt, coverUrl, null, false, it.coverView, null
                                    )
                                    GlideImageUtils.loadBlurBackground(
                                        it.mediaWrapperList,
                                        it.blurBg,
                                        ColorDrawable(mask),
                                        it.scrollOffset
                                    )
                                }
                            }
                        } else Unit
                        // Cleared even when the activity is unavailable.
                        it.needsRefresh = false
                    }
                    // The listener is removed after this pass whichever branch ran, so blurBg must
                    // be non-null here.
                    it.blurBg!!
                }.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            3 -> {
                (target as View).also {
                    // Removed first so this branch runs once per registration.
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // The parent must carry a BottomSheetBehavior in its layout params, or from()
                    // throws IllegalArgumentException.
                    val behavior = BottomSheetBehavior.from(it.parent as View)
                    behavior.P(3)
                    // A zero height, as before layout, is not passed on.
                    if (it.height > 0) {
                        behavior.O(it.height)
                    }
                }
            }
            4 -> {
                (target as AbsPlaylistFragment).also {
                    val view = it.backgroundView
                    // Reloads only once the view exists and its ratio differs from backgroundRatio
                    // or a refresh is pending.
                    if (view != null &&
                        (view.measuredWidth.toFloat() / view.measuredHeight != it.backgroundRatio || it.needsRefresh)
                    ) {
                        it.loadBackground()
                        it.needsRefresh = false
                    } else Unit
                }.backgroundView
                    ?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(this)
            }
            else -> {
                (target as NavigationView).also {
                    // Fills N with the screen x at index 0 and y at index 1.
                    it.getLocationOnScreen(it.N)
                    // true when the view starts at the top edge of the screen
                    val isTop = it.N[1] == 0
                    with(it.L) {
                        // Padding is recomputed only when the top-edge state flips. Any header
                        // child sets it to 0, otherwise topInset applies at the screen top.
                        if (this.atScreenTop != isTop) {
                            this.atScreenTop = isTop
                            val paddinTop = when {
                                this.headerLayout.childCount > 0 -> 0
                                this.atScreenTop -> this.topInset
                                else -> 0
                            }
                            this.menuView.setPadding(
                                0, paddinTop, 0, this.menuView.paddingBottom
                            )
                        } else Unit
                    }
                    it.setDrawTopInsetForeground(isTop && it.Q)

                    // The left edge also counts when the view ends exactly at x = 0, for example a
                    // 300 px view at x = -300.
                    val isLeft = it.N[0] == 0
                    it.setDrawLeftInsetForeground(
                        isLeft || it.width + it.N[0] == 0
                    )

                    var context = it.context
                    var activity: Activity? = null

                    // Unwraps ContextWrapper layers until an Activity is found. A context that is
                    // not a wrapper ends the search with activity null.
                    while (context is ContextWrapper) {
                        if (context is Activity) {
                            activity = context
                            break
                        }
                        context = context.baseContext
                    }

                    // Without an activity, the bottom and right flags keep their previous values.
                    if (activity != null) {
                        val visibleRect: Rect = activity.currentWindowBounds()
                        // The view ends at the window bottom, for example a window height of 2400
                        // with an 800 px view at y = 1600.
                        val isBottom =
                            visibleRect.height() - it.height == it.N[1]
                        // True when the navigation bar colour has any nonzero alpha.
                        val isTransparent =
                            Color.alpha(activity.window.navigationBarColor) != 0
                        it.setDrawBottomInsetForeground(isBottom && isTransparent && it.R)

                        // True when x equals the window width, or when the right edge meets it,
                        // for example a width of 1080 with a 300 px view at x = 780.
                        val isRight =
                            visibleRect.width() == it.N[0] || visibleRect.width() - it.width == it.N[0]
                        it.setDrawRightInsetForeground(isRight)
                    } else Unit
                }
            }
        }
    }
}
