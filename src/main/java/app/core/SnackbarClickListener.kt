package app.core

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A click on a snackbar: kind 1 runs the listener and closes the snackbar; kind 0, a click on
 * the body of a snackbar that has an action button, only closes it.
 */
class SnackbarClickListener(
    private val listener: Runnable,
    private val snackbar: Snackbar,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            listener.run()
        }
        snackbar.dismiss()
    }
}
