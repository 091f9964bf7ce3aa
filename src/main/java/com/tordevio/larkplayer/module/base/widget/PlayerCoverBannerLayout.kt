/*
 * Scales an ad container, about its center, to fit an anchor view after each layout pass, and
 * offsets a timer view by half the resulting size change. Work runs only when this layout has
 * height and is at least screen width, an anchor has been given through setAnchorView, and the
 * anchor and container both have positive size. The last container size is remembered so unchanged
 * passes return early, and setAnchorView clears it to force a new calculation.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ScreenUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class PlayerCoverBannerLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read once at construction; a layout narrower than the screen width at that time is never
     * adjusted.
     */
    private val minWidth = ScreenUtils.getScreenWidth(context)
    private var anchorView: View? = null
    private var adContainer: View? = null
    private var adTimerView: View? = null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutAdContainer()
    }

    /**
     * The container size last handled; 0 x 0 means nothing has been handled yet.
     */
    private var lastAdSize = Size(0, 0)

    private fun layoutAdContainer() {
        if (height <= 0 || width < minWidth) {
            return
        }
        // The lookups repeat on each pass until both views are found.
        if (adContainer == null || adTimerView == null) {
            adContainer = findViewById(R.id.ad_container)
            adTimerView = findViewById(R.id.ad_timer_medium)
        }
        val anchorView = anchorView
        val adContainer = adContainer
        val adTimerView = adTimerView

        if (anchorView == null
            || adContainer == null
            || adTimerView == null
            || anchorView.height <= 0
            || anchorView.width <= 0
            || adContainer.height <= 0
            || adContainer.width <= 0
        ) {
            return
        }
        if (adContainer.width == lastAdSize.width && adContainer.height == lastAdSize.height) {
            return
        }
        lastAdSize = Size(adContainer.width, adContainer.height)
        // A centered pivot keeps the scaled container centered, so each edge moves by half the
        // size change.
        adContainer.pivotX = adContainer.width / 2f
        adContainer.pivotY = adContainer.height / 2f

        val sh = anchorView.height / adContainer.height.toFloat()
        var sw = anchorView.width / adContainer.width.toFloat()

        // Scale the ad container relative to the anchor and offset the timer by the size change.
        val (scale, translationY, translationX) = if (sh < 1 || sw < 1) {
            // Shrink case: the smaller ratio is used for both axes. For example, an anchor of
            // 300x150 and a container of 400x200 give a scale of 0.75, translationY of -25 and
            // translationX of 50.
            sw = sh.coerceAtMost(sw)
            Triple(sw, (sw - 1) * adContainer.height / 2, (1 - sw) * adContainer.width / 2)
        } else {
            // Growth only if scaling by width keeps the height within the anchor. For example, an
            // anchor of 600x300 and a container of 400x200 give a scale of 1.5, translationY of 50
            // and translationX of -100. Otherwise the container stays at scale 1 with no offset.
            if (sw > 1 && sw * adContainer.height <= anchorView.height) {
                Triple(sw, (sw - 1) * adContainer.height / 2, (1 - sw) * adContainer.width / 2)
            } else {
                Triple(1f, 0f, 0f)
            }
        }

        adContainer.scaleX = scale
        adContainer.scaleY = scale
        adTimerView.translationY = translationY
        adTimerView.translationX = translationX
    }

    /**
     * Resetting the remembered size forces a recalculation even if the container size has not
     * changed. A null anchor makes later passes return early and leaves the last scale in place.
     */
    fun setAnchorView(view: View?) {
        anchorView = view
        lastAdSize = Size(0, 0)
        layoutAdContainer()
    }
}
