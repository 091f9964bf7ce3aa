/*
 * An ImageView whose measure pass fills in a missing dimension from the drawable's intrinsic
 * aspect ratio. A spec size of 0 marks the side to derive. When both sizes are given they are used
 * unchanged, and without a drawable the normal ImageView measurement applies.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val drawable = drawable
        if (drawable != null) {
            var mWidth = MeasureSpec.getSize(widthMeasureSpec)
            var mHeight = MeasureSpec.getSize(heightMeasureSpec)
            // With both spec sizes 0 the view measures 0x0 and no ratio is applied.
            if (mWidth == 0 && mHeight == 0){
                setMeasuredDimension(mWidth, mHeight)
                return
            }
            // scale the missing side by the drawable's aspect ratio
            if (mHeight == 0) {
                // Multiplies before dividing, using integer division. A 200x100 drawable with
                // width 600 gives 100 * 600 / 200 = 300.
                mHeight = drawable.intrinsicHeight * mWidth / drawable.intrinsicWidth
                setMeasuredDimension(
                    mWidth,
                    mHeight
                )
            } else if (mWidth == 0){
                // A 200x100 drawable with height 150 gives 200 * 150 / 100 = 300.
                mWidth = drawable.intrinsicWidth * mHeight / drawable.intrinsicHeight
                setMeasuredDimension(
                    mWidth,
                    mHeight
                )
            } else {
                // MeasureSpec.getSize ignores the mode, so AT_MOST and EXACTLY sizes are both
                // taken as-is, and the drawable's ratio is not applied.
                setMeasuredDimension(
                    mWidth,
                    mHeight
                )
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
