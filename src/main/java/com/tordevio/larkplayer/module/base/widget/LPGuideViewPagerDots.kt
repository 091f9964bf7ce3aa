/*
 * Draws a row of count filled circles centered horizontally. The dot at position takes the main
 * content color and the rest take the weak color, both resolved once at construction.
 * setDotsPosition updates both values, mirrors the index for right-to-left layouts and redraws.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.bratevia.base.R
import app.core.UiUtils
import app.core.resolveThemeColor

class LPGuideViewPagerDots @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): View(context, attrs, defStyleAttr) {
    private val dotSize = UiUtils.dpToPx(8)
    private val minSize = UiUtils.dpToPx(6)
    private val paint = Paint()
    private var count = 3
    private val weakColor : Int
    private val mainColor : Int

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        val mTheme = context.theme
        weakColor = mTheme.resolveThemeColor(R.attr.content_weak)
        mainColor = mTheme.resolveThemeColor(R.attr.content_main)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = width/2
        // Each dot's diameter is the view height, and dots are dotSize apart, so the row spans
        // height*count + dotSize*(count-1). For example, width 200, height 18, dotSize 24 and
        // count 3 give a span of 102 and a start of 100-51 = 49; start is clamped to 0 when the
        // row is wider than the view.
        var start = center - (height * count + dotSize * (count - 1))/2
        start = if (start <= 0) 0 else start

        //draw dots
        for (i in 0 until count){
            paint.color = if (i == position) mainColor else weakColor
            canvas.drawCircle(start + height/2f + (height + dotSize) * i, height/2f, height/2f, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both dimensions fall back to minSize (6dp). It is used as is when UNSPECIFIED and capped
        // by the spec size when AT_MOST; only EXACTLY replaces it.
        val width8 = minSize
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthFinal = when(widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> if (width8 > widthSize) widthSize else width8
            MeasureSpec.UNSPECIFIED -> width8
            else -> width8
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightFinal = when(heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> if (width8 > heightSize) heightSize else width8
            MeasureSpec.UNSPECIFIED -> width8
            else -> width8
        }
        setMeasuredDimension(widthFinal, heightFinal)
    }

    private var position = 0

    fun setDotsPosition(count: Int, position: Int){
        this.count = count
        // In right-to-left layouts the index is mirrored from the new count, so count 3 with
        // position 0 gives 2; results below 0 are clamped to 0.
        this.position = if (context.resources.getBoolean(R.bool.is_right_to_left)) {
            (this.count - position - 1).run { if (this <= 0) 0 else this }
        } else position
        invalidate()
    }
}
