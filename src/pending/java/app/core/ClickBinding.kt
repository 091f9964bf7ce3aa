package app.core

import android.view.View

/** Runs the action with the clicked view on each click. */
fun View.bindClick(action: (View) -> Any?) {
    setOnClickListener { action(it) }
}
