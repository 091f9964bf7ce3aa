package com.tordevio.larkplayer.module.base.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import com.tordevio.uikits.widget.viewpager.rtl.RtlViewPager

/**
 * The tab pager of the main pages: pages follow the layout direction and swipe both ways.
 */
open class CommonViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RtlViewPager(context, attrs)
