package app.core

import android.view.View

/** Runs the action with the clicked view on each click. */
fun View.bindClick(action: Function1) {
    setOnClickListener { action.invoke(it) }
}
