package app.core

import android.net.Uri
import androidx.fragment.app.Fragment
import com.tordevio.larkplayer.app.scheme.exception.SchemeNotFoundException
import com.tordevio.larkplayer.app.scheme.launcher.DefaultLauncher
import com.tordevio.larkplayer.app.scheme.launcher.FragmentLauncher
import com.tordevio.scheme.api.Launcher

class SchemeLaunchHandler : Interceptor {

    override fun intercept(chain: InterceptorChain) {
        val request = chain.request
        val schemeName = request.eventId
        SystemUtils.isDebugLoggerEnabled()
        val schemeMap = Analytics3.createSchemeMap()
        val actionName = request.eventId
        val clazz = schemeMap.getSchemeClass(actionName)
        // No mapped class gives DefaultLauncher, and a Fragment class gives FragmentLauncher. A
        // Launcher class is built through its no-argument constructor; a failed build or any other
        // class gives no launcher.
        val launcher: Launcher? = when {
            // A route of the app's own scheme that the map lacks has no launcher: viewed, it would come
            // back to RedirectActivity's filter.
            clazz == null && "larkplayer" == Uri.parse(schemeName).scheme -> null
            clazz == null -> DefaultLauncher()
            Fragment::class.java.isAssignableFrom(clazz) -> FragmentLauncher()
            Launcher::class.java.isAssignableFrom(clazz) -> {
                try {
                    clazz.getDeclaredConstructor().apply { isAccessible = true }.newInstance() as Launcher
                } catch (e: Exception) {
                    null
                }
            }
            else -> {
                DefaultLauncher()
                null
            }
        }
        val context = chain.context
        val intent = launcher?.createIntent(context, request)
        val callback = request.userInfo
        // A missing intent or a false launch result is reported as SchemeNotFoundException through
        // userInfo, where the caller gave one; a successful launch reports nothing.
        when {
            intent == null -> callback?.invoke(SchemeNotFoundException(actionName))
            launcher?.launchIntent(context, intent) == false -> callback?.invoke(SchemeNotFoundException(actionName))
        }
    }
}
