/*
 * Describes one tab: its key, an optional title, an icon resource (0 by default) and a factory
 * that creates its fragment on demand.
 */
package com.tordevio.v4.gui.fragment.model

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

@Keep
data class MainFragmentItem(
    val tab: String,
    val title: String?,
    val icon: Int = 0,
    val fragmentGetter: () -> Fragment?
) {

  /**
   * Declared outside the constructor, so it is not part of equals, hashCode or copy.
   */
  var index = 0

}
