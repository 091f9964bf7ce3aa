/*
 * Draws four rounded bars on a rounded, theme-tinted background and animates them while playback
 * runs. Each entry of barScales sets how far a bar's top is pushed down, and draw reads them.
 * startAnimation runs a looping ValueAnimator over the four keyframe holders with an
 * EqualizerAnimatorListener attached, and resetBars cancels it and restores the resting scales.
 * Attaching picks animation or rest from PlaybackManager2.isPlaying, and play-status events then
 * switch between the two; static mode skips all of this and shows a plain background.
 */
package com.tordevio.larkplayer.module.base.widget

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.tordevio.larkplayer.eventbus.PlayStatusEvent
import com.bratevia.base.R
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R as DrawableRes

import app.core.EqualizerAnimatorListener
import app.core.JsonStore
import app.core.PlaybackManager2
import app.core.SystemUtils
import app.core.ThemeAware
import app.core.ThemeHelper

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EqualizerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ThemeAware {

    private val barWidth: Float
    private val maxBarHeight: Float
    @JvmField
    val barScales = floatArrayOf(0.33f, 0f, 0.44f, 0.19f)
    private val barRect = RectF()
    private val barPaint = Paint()
    private var barColor = 0
    private var attached = true
    @JvmField
    var animator: Animator? = null
    @JvmField
    var staticMode = false
    private var cornerRadius = 0F

    init {
        barWidth = JsonStore.dpToPixels(3f, context).toFloat()
        maxBarHeight = JsonStore.dpToPixels(16f, context).toFloat()
        val ta = getContext().theme.obtainStyledAttributes(
            attrs, R.styleable.EqualizerView, 0, 0
        )
        // A failing attribute read is swallowed, leaving barColor and cornerRadius at 0.
        runCatching {
            barColor = ta.getColor(
                R.styleable.EqualizerView_foregroundColor,
                context.resources.getColor(R.color.night_content_main)
            )
            cornerRadius = ta.getDimension(
                R.styleable.EqualizerView_cornerRadius, 0f
            )
        }
        ta.recycle()
        val shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCorners(RoundedCornerTreatment())
            .setAllCornerSizes(AbsoluteCornerSize(cornerRadius))
            .build()
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setFillColor(
            ColorStateList.valueOf(
                ThemeHelper.resolveThemeColor(
                    context.theme, R.attr.black_opacity_20
                )
            )

        )
        background = shapeDrawable
        barPaint.isAntiAlias = true
        barPaint.style = Paint.Style.FILL
        barPaint.color = barColor

    }

    fun startAnimation() {
        // An invisible view does not start, and no animator is created.
        if (getVisibility() != VISIBLE) {
            return
        }
        setLayerType(LAYER_TYPE_HARDWARE, null)
        animator?.cancel()
        // An existing animator is reused and restarted from its beginning rather than rebuilt; a
        // new one runs through the keyframes every 5 seconds and repeats forever.
        val localAnimator = animator ?: ValueAnimator.ofPropertyValuesHolder(
            barHolder1, barHolder2, barHolder3, barHolder4
        ).apply {
            duration = 5000L
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(EqualizerAnimatorListener(2, this@EqualizerView))
        }
        animator = localAnimator
        localAnimator.start()
    }

    fun resetBars() {
        animator?.cancel()
        barScales[0] = 0.33f
        barScales[1] = 0.00f
        barScales[2] = 0.44f
        barScales[3] = 0.19f
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (staticMode) {
            return
        }
        val availableWidth = (width - paddingStart - paddingEnd).toFloat()
        // Despite its name, margin is each bar's width, and barWidth is the gap between bars and
        // at both ends: 40 px of width with 3 px gaps gives (40 - 9 - 6) / 4 = 6.25 px bars
        // starting at 3, 12.25, 21.5 and 30.75.
        val margin = ((availableWidth - barWidth * (barScales.size - 1) - barWidth * 2) / barScales.size)
        // Space left above and below the 16 dp bar band; half goes on each side so the band is
        // centred.
        val verticalSpace = height - maxBarHeight - paddingTop - paddingBottom
        barScales.forEachIndexed { index, scale ->
            val left = (margin + barWidth) * index + barWidth + paddingStart
            // The bottom is fixed, so a bar is maxBarHeight × (1 − scale) tall: scale 0 draws the
            // full 16 dp and scale 1 draws nothing.
            val top = scale * maxBarHeight
            val verticalInset = verticalSpace / 2
            barRect.set(
                left,
                top + verticalInset + paddingTop,
                left + margin,
                height - verticalInset - paddingBottom
            )
            canvas.drawRoundRect(barRect, margin, margin, barPaint)
        }
    }

    override fun getView(): View {
        return this
    }

    override fun onApplyTheme(theme: Resources.Theme?) {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        if (staticMode) {
            return
        }
        // Registration happens only when not static, and onDetachedFromWindow calls
        // SystemUtils.unregisterEventBus under the same check.
        JsonStore.register(this)
        // The first state comes from PlaybackManager2.isPlaying, and later changes arrive through
        // onMessageEvent.
        if (getVisibility() == VISIBLE && PlaybackManager2.isPlaying()) {
            startAnimation()
        } else {
            resetBars()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        if (staticMode) {
            return
        }
        SystemUtils.unregisterEventBus(this)
        resetBars()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayStatusEvent) {
        if (staticMode) return
        if (attached && getVisibility() == VISIBLE) {
            if (event.playing) {
                startAnimation()
            } else {
                resetBars()
            }
        } else {
            resetBars()
        }
    }

    fun setStaticMode(staticMode: Boolean) {
        val defBg = resources.getDrawable(DrawableRes.drawable.ic_audiotrack_normal)
        setStaticMode(staticMode, defBg)
    }

    /**
     * Enabling replaces the background with defBg, disabling leaves the current background as it
     * is, and draw skips the bars while the flag is set.
     */
    fun setStaticMode(staticMode: Boolean, defBg: Drawable) {
        this.staticMode = staticMode
        if (staticMode) {
            background = defBg
        }
    }

    fun setFixedTheme(fixedTheme: Resources.Theme?) {
    }

    companion object {
        /**
         * The four holders feed one ValueAnimator, and the values in each are keyframes spaced
         * evenly over the 5-second cycle.
         */
        private val barHolder1 = PropertyValuesHolder.ofFloat(
            "bar1", 0.2f, 0.8f, 0.1f, 0.1f, 0.3f, 0.1f, 0.2f, 0.8f, 0.7f, 0.2f,
            0.4f, 0.9f, 0.7f, 0.6f, 0.1f, 0.3f, 0.1f, 0.4f, 0.1f, 0.8f, 0.7f, 0.9f, 0.5f, 0.6f, 0.3f, 0.1f
        )
        private val barHolder2 = PropertyValuesHolder.ofFloat(
            "bar2", 0.2f, 0.5f, 1.0f, 0.5f, 0.3f, 0.1f, 0.2f, 0.3f, 0.5f, 0.1f,
            0.6f, 0.5f, 0.3f, 0.7f, 0.8f, 0.9f, 0.3f, 0.1f, 0.5f, 0.3f, 0.6f, 1.0f, 0.6f, 0.7f, 0.4f, 0.1f
        )
        private val barHolder3 = PropertyValuesHolder.ofFloat(
            "bar3", 0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.6f, 0.5f, 1.0f, 0.5f,
            0.6f, 0.7f, 0.2f, 0.3f, 0.1f, 0.5f, 0.4f, 0.6f, 0.7f, 0.1f, 0.4f, 0.3f, 0.1f, 0.4f, 0.3f, 0.7f
        )
        private val barHolder4 = PropertyValuesHolder.ofFloat(
            "bar4", 0.3f, 0.7f, 0.2f, 0.3f, 0.5f, 1.0f, 0.1f, 0.3f, 0.6f, 0.1f,
            0.3f, 0.1f, 0.4f, 0.1f, 0.4f, 0.3f, 0.4f, 0.6f, 0.7f, 0.1f, 0.8f, 0.7f, 0.1f, 0.4f, 0.1f, 0.4f
        )
    }
}
