package app.core

import android.view.View

/** Runs the action with the clicked view on each click. */
fun View.bindClick(action: Function1<*, *>) {
    @Suppress("UNCHECKED_CAST")
    val onClick = action as Function1<View, Any?>
    setOnClickListener { onClick(it) }
}
