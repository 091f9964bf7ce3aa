/*
 * Turns show and hide broadcasts into shortcut badge changes. The badge index comes from the
 * "extra_index" extra and is passed with true or false to ShortcutBadgeManager2. Any other action
 * is ignored.
 */
package com.tordevio.larkplayer.module.other.shortcutbadger.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.ShortcutBadgeManager2
import app.core.SystemUtils

class ShortcutBadgerReceiver : BroadcastReceiver() {

  companion object {
    const val DEFAULT_INDEX = 0
  }

  override fun onReceive(context: Context?, intent: Intent?) {
    // A missing intent or extra gives -1, which is forwarded unchanged.
    val id = intent?.getIntExtra("extra_index", -1) ?: -1

    val s = intent?.getAction()
    SystemUtils.isDebugLoggerEnabled()

    when (intent?.getAction()) {
      "ShortcutBadgerReceiver.Show" -> {
        ShortcutBadgeManager2.getInstance().updateBadgeVisibility(id, true)
      }
      "ShortcutBadgerReceiver.Hide" -> {
        ShortcutBadgeManager2.getInstance().updateBadgeVisibility(id, false)
      }
    }
  }

}
