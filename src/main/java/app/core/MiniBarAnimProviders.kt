package app.core

import com.tordevio.larkplayer.app.LarkPlayerApplication
import com.tordevio.larkplayer.main.MiniBarAnimConfig

/**
 * Initializers of [MiniBarAnimConfig]'s lazy values: the remote config (defaults when absent) and
 * whether the mini bar animates under it (0 always, 1 not on low-end devices, 2 never).
 */
object MiniBarAnimProviders {
    @JvmField
    val CONFIG: () -> MiniBarAnimConfig = {
        LazyFactory2.getConfig(MiniBarAnimConfig::class.java, "mini_bar_anim_config") ?: MiniBarAnimConfig()
    }

    @JvmField
    val ENABLED: () -> Boolean = {
        when (MiniBarAnimConfig.config.switchMiniBarAnim) {
            1 -> !DeviceUtils.isLowEndDevice(LarkPlayerApplication.getAppContext())
            2 -> false
            else -> true
        }
    }
}
