package app.core

import android.view.View
import android.view.ViewStub

/**
 * The no-permission view of a list, inflated from its stub the first time it is shown.
 * listenerBinder sets up the inflated view and returns what store keeps (the permission view).
 */
class NoPermissionViewHolder @JvmOverloads constructor(
    @JvmField var viewStub: ViewStub? = null,
    @JvmField var listenerBinder: ((View) -> Any?)? = null
) {
    @JvmField
    var root: View? = null

    @JvmField
    var store: Any? = null

    fun setVisible(visible: Boolean) {
        // Hiding before the first show inflates nothing.
        if (root == null) {
            if (!visible) {
                return
            }
            val inflated = viewStub?.inflate() ?: return
            root = inflated
            store = listenerBinder?.invoke(inflated)
        }
        root?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
