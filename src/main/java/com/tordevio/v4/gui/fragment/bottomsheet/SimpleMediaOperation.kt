/*
 * Serves as a parcelable base for media operation callbacks. Every callback throws a
 * RuntimeException unless a subclass overrides it, so callers may only invoke those a subclass
 * implements.
 */
package com.tordevio.v4.gui.fragment.bottomsheet

import android.os.Parcelable
import app.core.LifecycleCallbacks
import kotlinx.android.parcel.Parcelize

@Parcelize
open class SimpleMediaOperation : LifecycleCallbacks, Parcelable {
  override fun onStop() {
    throw RuntimeException("Not implemented!")
  }

  override fun onDestroy() {
    throw RuntimeException("Not implemented!")
  }

  override fun onResume() {
    throw RuntimeException("Not implemented!")
  }

  override fun edit() {
    throw RuntimeException("Not implemented!")
  }

  override fun onStart() {
    throw RuntimeException("Not implemented!")
  }

  override fun onCreate() {
    throw RuntimeException("Not implemented!")
  }

  override fun onRestart() {
    throw RuntimeException("Not implemented!")
  }

  override fun onPause() {
    throw RuntimeException("Not implemented!")
  }
}
