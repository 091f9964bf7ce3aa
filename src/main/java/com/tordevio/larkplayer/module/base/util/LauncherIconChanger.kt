/*
 * Switches the launcher entry from a default activity alias to an alternate one, only once, and
 * only when a feature flag allows it and a specific other package is installed. Two things can
 * trigger the switch: a package broadcast naming that package while the app is in the foreground,
 * or the BadgeUpdater callback with shouldMigrate true. A preference records success, so every
 * later trigger returns early.
 */
package com.tordevio.larkplayer.module.base.util

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.tordevio.larkplayer.app.LarkPlayerApplication
import app.core.AppPrefs
import app.core.BadgeUpdater
import app.core.ActivityHelper
import app.core.FeatureFlags2
import app.core.PrefsEditor
import app.core.StringUtils
import app.core.SystemUtils

class LauncherIconChanger : BroadcastReceiver(), BadgeUpdater {
    override fun onBackgroundChanged(shouldMigrate: Boolean) {
        if (shouldMigrate) {
            updateLauncherAlias(LarkPlayerApplication.instance)
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (!ActivityHelper.isAppForeground()) {
            return
        }
        // Strips the scheme from the data string and trims the rest. For example, data
        // "package:a.b" yields "a.b". A null intent or null data gives null, which matches
        // nothing.
        val packageName = intent?.run {
            dataString?.run {
                StringUtils.replace(this, "package:", "")
            }
        }?.run {
            StringUtils.trim(this)
        }?.toString()

        // Broadcasts flagged as replacing an existing package are skipped, so only a non-replacing
        // event for the package switches the icon.
        val replacing = intent?.getBooleanExtra(Intent.EXTRA_REPLACING, false) ?: false
        if (packageName == "com.larkvideo.player" && !replacing) {
            updateLauncherAlias(LarkPlayerApplication.instance)
        }
    }

    companion object {
        @JvmStatic
        fun updateLauncherAlias(application: LarkPlayerApplication) {
            try {
                val hasSetAliasIcon = (AppPrefs.getPrefs() as PrefsEditor).sharedPreferences
                    .getBoolean("key_has_set_alias_icon", false)
                if (hasSetAliasIcon) {
                    return
                }
                val shouldChangeIcon = FeatureFlags2.instance.isEnabled("migrate_enabled")
                if (!shouldChangeIcon) {
                    return
                }

                val context = LarkPlayerApplication.instance
                try {
                    // getPackageInfo throws when the package is not installed. Either way, the
                    // method returns without writing the preference.
                    if (context.packageManager.getPackageInfo("com.larkvideo.player", 0) == null) {
                        return
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    return
                }

                // The default entry is disabled before the alias is enabled. DONT_KILL_APP keeps
                // the running process alive across both changes.
                application.packageManager.setComponentEnabledSetting(
                    ComponentName(application, "com.tordevio.larkvideo.activity.DefaultMainActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
                application.packageManager.setComponentEnabledSetting(
                    ComponentName(application, "com.tordevio.larkvideo.activity.AliasMainActivity"),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
            } catch (e: Throwable) {
                // Any failure returns before the preference is written, so the next trigger tries
                // again.
                SystemUtils.logException(e)
                return
            }
            val prefs = AppPrefs.getPrefs() as PrefsEditor
            prefs.putBoolean("key_has_set_alias_icon", true)
            prefs.apply()
        }
    }
}
