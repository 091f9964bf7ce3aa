/*
 * Opens an external destination chosen by the URI path of the event id. createIntent stores that
 * path under "path" next to all event parameters, and launchIntent reads both back and matches the
 * path. The two social paths prefer the installed native app with "appUrl" and fall back to
 * "httpUrl" in any viewer. The third social path has no fallback, and "/email" opens a chooser for
 * a mailto draft.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.core.EventParams
import app.core.NavigationUtils
import app.core.PackageUtils
import app.core.SystemUtils
import com.tordevio.scheme.api.Launcher

class AppLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        return Intent().apply {
            putExtra("path", Uri.parse(params.eventId).path)
            putExtras(params.toBundle())
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        var res = false
        val bundle = intent.extras
        val path = intent.getStringExtra("path")
        if (!TextUtils.isEmpty(path)) {
            when (path) {
                "/facebook" -> {
                    val appUrl = bundle?.getString("appUrl")
                    val httpUrl = bundle?.getString("httpUrl")
                    // The native app is tried only with a non-blank appUrl and the package
                    // installed; otherwise a non-blank httpUrl opens in whatever handles it, and
                    // with neither res stays false.
                    if (appUrl != null && !appUrl.isBlank() && PackageUtils.isAppInstalled(
                            context,
                            "com.facebook.katana"
                        )
                    ) {
                        res = NavigationUtils.openViewIntent(context, "com.facebook.katana", appUrl)
                    } else if (httpUrl != null && !httpUrl.isBlank()) {
                        res = NavigationUtils.openViewIntent(context, null, httpUrl)
                    }
                }

                "/instagram" -> {
                    val appUrl = bundle?.getString("appUrl")
                    val httpUrl = bundle?.getString("httpUrl")
                    if (appUrl != null && !appUrl.isBlank() && PackageUtils.isAppInstalled(
                            context,
                            "com.instagram.android"
                        )
                    ) {
                        res = NavigationUtils.openViewIntent(context, "com.instagram.android", appUrl)
                    } else if (httpUrl != null && !httpUrl.isBlank()) {
                        res = NavigationUtils.openViewIntent(context, null, httpUrl)
                    }
                }

                "/tiktok" -> {
                    val tikTokUrl = bundle?.getString("appUrl")
                    // With no web fallback here, res stays false when the app is missing or appUrl
                    // is blank.
                    if (tikTokUrl != null && !tikTokUrl.isBlank()
                        && PackageUtils.isAppInstalled(context, "com.zhiliaoapp.musically")
                    ) {
                        res = NavigationUtils.openViewIntent(context, "com.zhiliaoapp.musically", tikTokUrl)
                    }
                }

                "/email" -> {
                    val emailIntent = Intent(Intent.ACTION_SENDTO)
                    val user = bundle?.getString("email") ?: ""
                    val subject = bundle?.getString("subject") ?: ""
                    val content = bundle?.getString("content") ?: ""
                    // Subject and body are URI-encoded so spaces or ampersands cannot break the
                    // mailto query; the same values also go into the standard extras.
                    emailIntent.setData(Uri.parse("mailto:$user?subject=${Uri.encode(subject)}&body=${Uri.encode(content)}"))
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(user))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                    emailIntent.putExtra(Intent.EXTRA_TEXT, content)
                    res = SystemUtils.startActivitySafely(context, Intent.createChooser(emailIntent, null), null)
                }
            }
        }
        // An empty or unknown path returns false.
        return res
    }
}
