/*
 * Shows a guide view as a dimmed overlay window above other apps through WindowManager, and
 * removes it again. isShowing does the showing: it needs overlay permission, picks the window type
 * for the API level, creates the view and adds it only if it has no parent. It returns true only
 * in that case. dismiss removes the view while it is attached and forgets it.
 */
package app.core

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewManager
import android.view.WindowManager

class GuideTipsWindow(context: Context, title: String, guideTips: CharSequence, gravity: Int,
                      val layoutParams: WindowManager.LayoutParams) : GuideViewFactory(context, title, guideTips, gravity) {

    var view: View? = null

    override fun isShowing(): Boolean {
        val canDraw = Checks.canDrawOverlays(AppGlobals.appContext)
        var result = false
        if (canDraw) {
            // API 26 (O) and later need TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ALERT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                this.layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            }

            // Existing flags are kept. NOT_TOUCH_MODAL lets touches outside the window reach
            // windows behind it, and DIM_BEHIND with dimAmount 0.5 half-darkens them.
            this.layoutParams.flags = this.layoutParams.flags or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND

            this.layoutParams.dimAmount = 0.5f

            this.view = createView()
            val wm: ViewManager = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val currentView = this.view
            if (currentView != null && null == currentView.parent) {
                wm.addView(currentView, layoutParams)
                result = true
            }
        }
        return result
    }

    override fun canAnchor(): Boolean {
        // Anchoring is refused when the ROM brand equals the first MEIZU_BRANDS entry or the API
        // level is above 28 (P).
        if (SystemUtils.MEIZU_BRANDS[0] == SystemUtils.getRomInfo().brand as String?) {
            return false
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return false
        }
        return true
    }

    override fun dismiss() {
        if (null != this.view?.parent) {
            try {
                val wm = this.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.removeView(view)
            } finally {
                view = null
            }
        }
    }

}
