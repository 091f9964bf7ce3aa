/*
 * Holds UI helpers that take their context from LarkPlayerApplication.instance: two colors read
 * once, dp conversion, keyboard show and hide, and a snackbar whose clicks run a given Runnable.
 * Showing the keyboard goes through one shared main-looper Handler.
 */
package app.core

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.tordevio.larkplayer.app.LarkPlayerApplication
import java.util.concurrent.atomic.AtomicInteger
import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R
import com.bratevia.base.R as BaseR

object UiUtils {
    @JvmField
    val brandMainColor: Int =
        ContextCompat.getColor(LarkPlayerApplication.instance, BaseR.color.night_brand_main)
    @JvmField
    val transparentColor: Int =
        ContextCompat.getColor(LarkPlayerApplication.instance, R.color.transparent)
    private val sequence = AtomicInteger(1)
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun dpToPx(i: Int): Int {
        val applicationContext = LarkPlayerApplication.instance
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so at density 2.0 an input of 8 dp gives 16 px,
        // rounded to the nearest int.
        return Math.round(TypedValue.applyDimension(1, i.toFloat(), applicationContext.resources.displayMetrics))
    }

    @JvmStatic
    fun showKeyboard(view: View?) {
        val inputMethodManager =
            LarkPlayerApplication.instance.getSystemService("input_method") as InputMethodManager
        // Showing is posted to the main looper rather than done here, so it runs after the current
        // main-thread work.
        mainHandler.post(KeyboardRunnable(1, view))
    }

    fun hideKeyboard(view: View?) {
        view ?: return
        val inputMethodManager =
            LarkPlayerApplication.instance.getSystemService("input_method") as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun bindSnackAction(
        view: View,
        text: String?,
        actionTextId: Int?,
        listener: Runnable,
    ) {
        try {
            // With an action text, both the action button and the whole snackbar view run the
            // listener, built with 1 and 0 respectively. Without one, only the view click runs it.
            if (actionTextId != null) {
                val snackbar = Snackbar.make(view, text ?: "", Snackbar.LENGTH_LONG)
                snackbar.setAction(actionTextId, SnackbarClickListener(listener, snackbar, 1))
                val actionView = snackbar.getView()
                actionView.setOnClickListener(SnackbarClickListener(listener, snackbar, 0))
                snackbar.show()
            } else {
                val snackbar = Snackbar.make(view, text ?: "", Snackbar.LENGTH_LONG)
                val actionView = snackbar.getView()
                actionView.setOnClickListener(SnackbarClickListener(listener, snackbar, 1))
                snackbar.show()
            }
        } catch (e: Exception) {
            // Failures while building or showing the snackbar are reported, not thrown.
            SystemUtils.reportCaughtException(e)
        }
    }
}
