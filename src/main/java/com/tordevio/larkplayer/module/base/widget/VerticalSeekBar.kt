/*
 * Draws a vertical bar whose fill rises from the bottom to a fraction of the height, with an
 * optional square thumb drawable at the top of the fill, and turns vertical finger drags into that
 * fraction. onTouchEvent records the press and converts each move's pixel delta into a fraction
 * change. In trackMode 0 the delta is added directly; in trackMode 1 it goes through
 * advanceProgress's stepped logic. On release the view may jump to the tapped point, then reports
 * and posts hideRunnable. progressFraction drives drawing, progress is its integer scaling by
 * maxValue, and setProgress sets both from outside.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.core.ActionRunnable2
import app.core.OptionResetAction
import app.core.SystemUtils
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class VerticalSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val ZERO_VALUE = 0
    }

    private val barPaint = Paint()

    /** 声音变化监听 */
    private var progressChangeListener: ((Float) -> Unit)? = null

    /** Track按下和抬起的监听 */
    private var pressListener: ((percent: Float) -> Unit)? = null
    @JvmField
    var releaseProgressListener: ((percent: Float) -> Unit)? = null
    private var trackStartListener: (() -> Unit)? = null
    private var trackEndListener: (() -> Unit)? = null

    /** Track 移动，按下和抬起的监听 */
    private var trackingListener: ((percent: Float, deltaY: Float) -> Unit)? = null
    /**
     * Called on every release or cancel with the final fraction and with whether the release came
     * less than 200 ms after the press.
     */
    private var releaseReportListener: ((percent: Float, isLongTask: Boolean) -> Unit)? = null
    /**
     * Posted on release with a 1500 or 3000 ms delay and removed again on the next press, so a new
     * touch stops a pending post from running.
     */
    val hideRunnable = ActionRunnable2(17, this)
    /**
     * Event time of the last ACTION_DOWN, compared with the release time.
     */
    private var lastEventTime: Long = 0L

    /**
     * 0:默认
     * 1:trackMode用作控制音量的特殊mode，不接受立刻移动+声音变化
     */
    var trackMode = 0

    private val initialPercent = -1
    private var needVibrate = true//经过阈值时震动，默认开启
    /**
     * Start of the current hold timer in ms, or -1 when no timer runs; upward steps in the boost
     * zone need 500 ms of holding, and release resets it.
     */
    private var stateStartTime = -1L
    /**
     * Set once the fraction has stayed above 0.69 for over 500 ms; while true, advanceProgress
     * steps between 0.7, 0.8, 0.9 and 1 instead of moving freely.
     */
    private var thresholdReached = false //过半区之后的阈值到达之后进入高亮状态

    /**
     * 是否点击时设置进度
     */
    var clickToSetProgress = false
        set(value) {
            field = value
            invalidate()
        }

    var barCornerRadius: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var barBackgroundColor = Color.parseColor("#80FFFFFF")
        set(value) {
            field = value
            invalidate()
        }
    var barProgressColor = Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            invalidate()
        }
    var showThumb = true
        set(value) {
            field = value
            invalidate()
        }
    var minThumbDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var midThumbDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var maxThumbDrawable: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }
    var thumbPadding = 0
        set(value) {
            field = value
            invalidate()
        }

    // 是否使用 Thumb的中心设置进度，默认开启。false：直接以触摸的点的位置设置进度
    var useThumbToSetProgress = true
        set(value) {
            field = value
            invalidate()
        }

    var maxValue: Int = 100
        set(value) {
            // Clamped to at least 1 so the divisions by maxValue in the init block and setProgress
            // never divide by zero; progress is lowered first so it never exceeds the new maximum.
            val clampedValue = if (value < 1) 1 else value
            if (progress > clampedValue) {
                progress = clampedValue
            }
            field = clampedValue
            invalidate()
        }

    /**
     * Truncated from progressFraction * maxValue on each move, e.g. 0.657 with maxValue 100 gives
     * 65.
     */
    var progress: Int = 50
        private set
    @JvmField
    var progressFraction = 50f / 100

    /**
     * Y of the press or of the last move that changed progress; each move's delta is measured from
     * it.
     */
    private var lastTouchY = 0F
    /**
     * lastTouchY minus the current y, so positive means the finger went up; the press resets it to
     * 0, and a release with it still 0 counts as a tap.
     */
    private var touchDeltaY = -1F
    /**
     * True when the view was nearly transparent at press time; a tap then leaves progress
     * unchanged.
     */
    private var hiddenOnDown = false
    private var trackLength = -1
    /**
     * Replaced by a fresh OptionResetAction on each press and after stepping to 0.8;
     * advanceProgress invokes it on upward moves near the threshold.
     */
    var pendingCallback: (() -> Any?)? = null

    init {
        val paint = Paint()

        attrs?.also {
            // Each assignment goes through its property setter, so maxValue is clamped before
            // progress is read and progressFraction is computed from both, e.g. progress 30 with
            // maxValue 60 gives 0.5.
            context.obtainStyledAttributes(it, R.styleable.VerticalSeekBar, 0, 0).apply {
                try {
                    clickToSetProgress = getBoolean(
                        R.styleable.VerticalSeekBar_vsb_click_to_set_progress,
                        clickToSetProgress
                    )
                    barCornerRadius = getLayoutDimension(
                        R.styleable.VerticalSeekBar_vsb_bar_corner_radius,
                        barCornerRadius
                    )
                    thumbPadding = getLayoutDimension(
                        R.styleable.VerticalSeekBar_vsb_thumb_padding,
                        thumbPadding
                    )
                    barBackgroundColor =
                        getColor(R.styleable.VerticalSeekBar_vsb_bar_background_color, barBackgroundColor)
                    barProgressColor = getColor(
                        R.styleable.VerticalSeekBar_vsb_bar_progress_color,
                        barProgressColor
                    )
                    showThumb =
                        getBoolean(R.styleable.VerticalSeekBar_vsb_show_thumb, showThumb)
                    minThumbDrawable =
                        getDrawable(R.styleable.VerticalSeekBar_vsb_min_thumb_src)
                    midThumbDrawable =
                        getDrawable(R.styleable.VerticalSeekBar_vsb_mid_thumb_src)
                    maxThumbDrawable =
                        getDrawable(R.styleable.VerticalSeekBar_vsb_max_thumb_src)
                    maxValue = getInt(R.styleable.VerticalSeekBar_vsb_max_value, maxValue)
                    progress = getInt(R.styleable.VerticalSeekBar_vsb_progress, progress)
                    progressFraction = progress.toFloat() / maxValue
                    useThumbToSetProgress = getBoolean(
                        R.styleable.VerticalSeekBar_vsb_use_thumb_to_set_progress,
                        useThumbToSetProgress
                    )
                } finally {
                    // Recycling in finally returns the TypedArray even if a read throws.
                    recycle()
                }
            }
        }

        barPaint.isAntiAlias = true
        barPaint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        invalidate()
    }

    /**
     * Moves progressFraction by the drag delta with a boost zone. Below 0.7 it moves freely,
     * upward movement stops at 0.7, and past that it advances only in steps to 0.8, 0.9 and 1,
     * each after 500 ms of continued upward pushing. With trackLength 400, a 20 px drag up from
     * 0.5 gives 0.55, and from 0.68 gives min(0.73, 0.7) = 0.7.
     */
    private fun advanceProgress() {
        // A zero delta counts as downward.
        val dragUp = touchDeltaY > 0
        val delta = touchDeltaY / trackLength
        val rawNext = progressFraction + delta

        // 仅上滑时生效：跨过阈值，进入高亮态
        if (!dragUp && progressFraction <= 0.7f) {
            // Not clamped here; onTouchEvent clamps the result at 0 afterwards.
            progressFraction = rawNext
            return
        }

        // Moves above 0.69 start a hold timer, and after 500 ms thresholdReached turns true; the
        // timer is not reset here, so the 0.7 case below can step to 0.8 in the same call.
        if (!thresholdReached && progressFraction > 0.69f) {
            if (stateStartTime < 0) stateStartTime = System.currentTimeMillis()
            if (System.currentTimeMillis() - stateStartTime > 500) {
                thresholdReached = true
            }
            if (dragUp) pendingCallback?.invoke()
        }

        // Before the threshold, percent is not read: the else branch below only caps at 0.7.
        val percent = if (thresholdReached) progressFraction else initialPercent / 100f
        if (thresholdReached) {
            // Each upward step waits its own 500 ms through isHoldPending. Downward drags drop one
            // notch per move event whatever the distance (1 → 0.9, 0.9 → 0.8, 0.8 → 0.7), and the
            // 0.9 and 0.8 cases vibrate when needVibrate is set.
            when {
                percent >= 1 -> {
                    if (isHoldPending(isUp = dragUp)) return
                    progressFraction = if (dragUp) 1f else 0.9f
                    stateStartTime = -1L
                }

                percent >= 0.9f -> {
                    if (isHoldPending(isUp = dragUp)) return
                    progressFraction = if (dragUp) 1f else 0.8f
                    if (needVibrate) SystemUtils.vibrateDevice(context, 0L, 3)
                    stateStartTime = -1L
                }

                percent >= 0.8f -> {
                    if (isHoldPending(isUp = dragUp)) return
                    progressFraction = if (dragUp) 0.9f else 0.7f
                    if (needVibrate) SystemUtils.vibrateDevice(context, 0L, 3)
                    stateStartTime = -1L
                }

                percent >= 0.7f -> {
                    if (dragUp) {
                        pendingCallback?.invoke()
                        if (stateStartTime < 0) stateStartTime = System.currentTimeMillis()
                        // Unlike isHoldPending, this case re-invokes pendingCallback on every
                        // upward move and replaces it once 0.8 is reached.
                        if (System.currentTimeMillis() - stateStartTime < 500) return
                        progressFraction = 0.8f
                        stateStartTime = -1L
                        pendingCallback = OptionResetAction(13, this)
                    } else {
                        // 回缩时保持安全
                        progressFraction = min(rawNext, 0.7f)
                    }
                }
                else -> progressFraction = min(rawNext, 0.7f)
            }
        } else {
            // Threshold not reached yet: any upward drag is capped at 0.7.
            progressFraction = min(rawNext, 0.7f)
        }
    }

    /** 仅在“上滑”时，达到条件需要保持停顿才允许继续 */
    private fun isHoldPending(isUp: Boolean): Boolean {
        // Downward moves never wait; upward moves start the timer on the first call and return
        // true until 500 ms have passed, leaving stateStartTime for the caller to reset after
        // stepping.
        if (!isUp) return false
        if (stateStartTime < 0) stateStartTime = System.currentTimeMillis()
        return System.currentTimeMillis() - stateStartTime < 500
    }

    /**
     * The thumb is a square as wide as the view, so its top can travel height - width. The
     * length is recomputed whenever the view's size changes.
     */
    private fun computeTrackLength(): Int {
        if (trackLength != height - width) {
            trackLength = (height - width)
        }
        return trackLength
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw background
        barPaint.color = barBackgroundColor
        // Background fills the whole view.
        canvas.drawRoundRect(
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            barCornerRadius.toFloat(),
            barCornerRadius.toFloat(),
            barPaint
        )

        // draw the progress rounded rect
        barPaint.color = barProgressColor
        val trackLength = computeTrackLength()
        // Fill runs from trackLength * (1 - fraction) to the bottom; with height 480 and width 80,
        // trackLength is 400 and fraction 0.25 puts the top at 300, so the fill always covers the
        // bottom square where the thumb sits at 0.
        val top = trackLength - progressFraction * trackLength
        canvas.drawRoundRect(
            RectF(0f, top, width.toFloat(), height.toFloat()),
            barCornerRadius.toFloat(),
            barCornerRadius.toFloat(),
            barPaint
        )

        // draw the thumb
        val thumbRect = Rect(thumbPadding, thumbPadding, width - thumbPadding, width - thumbPadding)
        // Skipped when the padding leaves no area, e.g. thumbPadding 40 on an 80 px wide view.
        if (thumbRect.width() > 0 && thumbRect.height() > 0) {
            // A null drawable for the chosen case draws no thumb.
            val thumbDrawable = when {
                progressFraction <= 0 -> minThumbDrawable
                progressFraction >= 1 -> maxThumbDrawable
                else -> midThumbDrawable
            }
            thumbDrawable?.let {
                // save and restore keep the translation from shifting anything drawn later.
                canvas.save()
                val trackLength = computeTrackLength()
                canvas.translate(0f, trackLength - progressFraction * trackLength)
                it.bounds = thumbRect
                it.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With touch disabled the base View handles the event and no listener fires.
        if (!touchEnabled) {
            return super.onTouchEvent(event)
        }
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // 如果视图不可见，就不设置
                hiddenOnDown = alpha <= 0.01F
                lastEventTime = event.eventTime
                lastTouchY = event.y
                touchDeltaY = 0F
                pressListener?.invoke(progressFraction)
                trackStartListener?.invoke()
                // Cancels any running view animation and any pending hideRunnable, so neither runs
                // while the finger is down.
                animate().cancel()
                removeCallbacks(hideRunnable)
                pendingCallback = OptionResetAction(13, this)


            }
            MotionEvent.ACTION_MOVE -> {
                touchDeltaY = lastTouchY - event.y
                val delta = touchDeltaY
                // With tap-to-set on, moves of at most 1 px are ignored and lastTouchY is kept, so
                // small moves add up until one exceeds 1 px.
                if (clickToSetProgress && abs(delta) <= 1f) {
                    invalidate()
                    return true
                }
                val y = event.y
                val trackLength = computeTrackLength()

                if (trackMode == 1) {
                    advanceProgress()
                    if (progressFraction >= 1) progressFraction = 1f
                    if (progressFraction <= 0) progressFraction = 0f
                    progress = (progressFraction * maxValue).toInt()
                } else {
                    // E.g. trackLength 400, fraction 0.5 and finger up 40 px give 0.6, and with
                    // maxValue 100 progress becomes 60.
                    progressFraction = progressFraction + touchDeltaY / trackLength
                    SystemUtils.isDebugLoggerEnabled()
                    if (progressFraction >= 1f) progressFraction = 1f
                    if (progressFraction <= 0f) progressFraction = 0f
                    progress = (progressFraction * maxValue).toInt()
                }

                // Moving the reference point keeps each move's delta incremental.
                lastTouchY = event.y
                progressChangeListener?.invoke(progressFraction)
                // The percent slot receives the integer progress, e.g. 60, not the fraction.
                trackingListener?.invoke(progress.toFloat(), touchDeltaY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // True when the release comes less than 200 ms after the press; it picks the 3000
                // ms hide delay instead of 1500 ms.
                val isLongTask = event.eventTime - lastEventTime < 200
                if (touchDeltaY == 0f && clickToSetProgress && !hiddenOnDown) {
                    // 处理Track点击事件
                    progressFraction =
                        max(computeTrackLength() - event.y, 0f) / computeTrackLength()
                    if (trackMode == 1) {
                        // Runs with touchDeltaY 0, counted as downward, so before the threshold is
                        // reached a tap at 0.9 is capped to 0.7.
                        advanceProgress()
                    }
                    progress = (progressFraction * maxValue).toInt()
                    progressChangeListener?.invoke(progressFraction)
                }
                releaseReportListener?.invoke(progressFraction, isLongTask)
                trackEndListener?.invoke()
                // Carries over to the next gesture: one that starts at or above 0.7 continues in
                // stepped mode without a new hold.
                thresholdReached = progressFraction >= 0.7f
                stateStartTime = -1
                postDelayed(hideRunnable, if (isLongTask) 3000L else 1500L)
            }
        }
        // Every handled event redraws and returns true, so this view keeps receiving the gesture's
        // later events.
        invalidate()
        return true
    }

    fun setOnPressListener(listener: ((percent: Float) -> Unit)?) {
        this.pressListener = listener
    }

    fun setOnProgressChangeListener(listener: ((Float) -> Unit)?) {
        this.progressChangeListener = listener
    }

    fun setOnReleaseListener(
        reportAction: (percent: Float, isLongTask: Boolean) -> Unit,
        onRelease: ((percent: Float) -> Unit)?
    ) {
        this.releaseReportListener = reportAction
        this.releaseProgressListener = onRelease
    }

    fun setOnTrackChangeListener(
        onTrackStart: () -> Unit,
        onTracking: (percent: Float, deltaY: Float) -> Unit,
        onTrackEnd: () -> Unit
    ) {
        this.trackStartListener = onTrackStart
        this.trackingListener = onTracking
        this.trackEndListener = onTrackEnd
    }

    /**
     * Clamps to 0..maxValue, e.g. 150 with maxValue 100 becomes 100 with fraction 1; the change
     * listener fires only when the integer value changes, and before progress is stored.
     */
    fun setProgress(progress: Int) {
        var targetProgress = progress
        if (targetProgress < 0) {
            targetProgress = 0
        } else if (targetProgress > maxValue) {
            targetProgress = maxValue
        }

        progressFraction = targetProgress.toFloat() / maxValue
        val targetFraction = progressFraction
        if (this.progress != targetProgress) {
            progressChangeListener?.invoke(targetFraction)
        }
        this.progress = targetProgress
        invalidate()
    }

    private var touchEnabled: Boolean = true
    fun setEnableTouch(touchEnabled: Boolean) {
        this.touchEnabled = touchEnabled
    }

    fun setNeedVibrate(needVibrate: Boolean) {
        this.needVibrate = needVibrate
    }
}
