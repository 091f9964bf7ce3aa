package app.core

import android.content.Context
import android.os.Bundle
import com.tordevio.larkplayer.privacy.fragment.SafePrivacyFolderFragment

/**
 * Told whether the privacy folder's storage is ready (1000), not ready (1001) or failed (1002):
 * the first two open the privacy folder screen, which guides through whatever is still missing.
 */
class PrivacyFolderLauncher(
    private val context: Context?,
    private val source: String,
    private val withMiniPlayer: Boolean
) : OneArgFunction {
    override fun invoke(code: Any?): Any? {
        val context = context ?: return null
        if (code == 1000 || code == 1001) {
            val fragment = SafePrivacyFolderFragment()
            fragment.arguments = Bundle().apply { putString("key_source", source) }
            SystemUtils.startActivitySafely(
                context,
                PlaylistDialogFactory.createContainerIntent(context, fragment, FragmentOptions(FragmentSource.DEFAULT, withMiniPlayer)),
                null
            )
        }
        return null
    }
}
