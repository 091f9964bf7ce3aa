/*
 * Opens a fragment inside ContainerActivity when the scheme map resolves the event id to a
 * fragment class; otherwise createIntent returns null. The class name, the event parameters, an
 * animation array and a mini player switch go into the extras ContainerActivity reads.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import app.core.EventParams
import app.core.FragmentSource
import app.core.SchemeFlags
import app.core.Analytics3
import app.core.SystemUtils
import com.tordevio.larkplayer.module.base.activity.ContainerActivity
import com.tordevio.scheme.api.Launcher

class FragmentLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent? {
        val schemeMap = Analytics3.createSchemeMap()
        val fragmentCls = schemeMap.getSchemeClass(params.eventId)
        var intent: Intent? = null
        if (fragmentCls != null) {
            intent = Intent(context, ContainerActivity::class.java)
            intent.putExtra("fragment_name_key", fragmentCls.name)
            intent.putExtra("fragment_args_key", params.toBundle())
            var animArray: IntArray? = params.toBundle().getIntArray("anim_array_key")
            // A missing anim array falls back to FragmentSource.DEFAULT_ANIM.
            if (animArray == null) {
                animArray = FragmentSource.DEFAULT_ANIM
            }
            intent.putExtra("anim_array_key", animArray)
            // The mini player stays only if requested and bit 4 is clear: flags 5 give 5 and 4 =
            // 4, so it is hidden; flags 3 give 0, so the request stands.
            val needMiniPlayer = params.toBundle().getBoolean("mini_player_key", false)
            // flag 4 of the scheme suppresses the mini player
            intent.putExtra(
                "mini_player_key",
                needMiniPlayer
                        && (SchemeFlags.getFlags(params.eventId) and 4) != 4
            )
            intent.addFlags(0)
        }
        return intent
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        return SystemUtils.startActivitySafely(context, intent, null)
    }
}
