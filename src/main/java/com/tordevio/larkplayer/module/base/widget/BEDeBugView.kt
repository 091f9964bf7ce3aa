/*
 * Debug overlay that prints any object as pretty-printed JSON in a scrolling text view. Touches on
 * the scroll view also go to a gesture detector. The touch listener returns false, so the scroll
 * view still scrolls. showData makes the overlay visible and hide sets it to GONE.
 */
package com.tordevio.larkplayer.module.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.MultiGestureListener
import com.google.gson.GsonBuilder
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R

class BEDeBugView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0)
  : ConstraintLayout(context, attrs, defStyleAttr) {

  private val gestureDetector: GestureDetector

  private var scrollView: DebugScrollView? = null
  @JvmField
  var debugText: LPTextView? = null

  init {
    LayoutInflater.from(context)
      .inflate(R.layout.be_debug_layout, this)

    gestureDetector = GestureDetector(context,
      MultiGestureListener(0, this))
  }

  /**
   * Child lookups happen here, so a view built in code without XML inflation keeps null children,
   * and the safe calls below do nothing.
   */
  override fun onFinishInflate() {
    super.onFinishInflate()
    scrollView = findViewById(R.id.scroll_debug)
    debugText = findViewById(R.id.tv_debug)

    scrollView?.setOnTouchListener { _, event ->
      gestureDetector.onTouchEvent(event)
      false
    }
  }

  fun hide() {
    visibility = View.GONE
  }

  fun showData(data: Any?) {
    visibility = View.VISIBLE
    // A new Gson is built on every call; a null argument is shown as the text null.
    val gson = GsonBuilder().setPrettyPrinting().create()
    val json = gson.toJson(data)

    debugText?.text = json
  }
}
