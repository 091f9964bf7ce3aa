package app.core

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tordevio.larkplayer.module.base.activity.ContainerActivity

/**
 * How ContainerActivity shows a fragment: its page animations and whether it keeps the mini
 * player.
 */
class ContainerConfig(val theme: ContainerTheme, val miniPlayer: Boolean)

enum class ContainerTheme(val animations: IntArray) {
    DEFAULT(FragmentSource.DEFAULT_ANIM)
}

object ContainerIntents {
    /**
     * An intent that opens the fragment, by class name and arguments, in ContainerActivity. A null
     * context gives no intent; a null config means the default animations without the mini
     * player.
     */
    @JvmStatic
    fun buildIntent(context: Context?, fragment: Fragment, config: ContainerConfig?): Intent? {
        context ?: return null
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("fragment_name_key", fragment.javaClass.name)
        intent.putExtra("fragment_args_key", fragment.arguments)
        intent.putExtra("anim_array_key", (config?.theme ?: ContainerTheme.DEFAULT).animations)
        intent.putExtra("mini_player_key", config?.miniPlayer ?: false)
        return intent
    }
}
