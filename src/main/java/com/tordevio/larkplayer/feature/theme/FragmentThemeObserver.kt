/*
 * Ties a fragment's lifecycle to a BannerResources instance so the fragment is themed again each
 * time it starts. onStart fetches the instance for the fragment's context and registers the
 * fragment through a weak reference if it is not already registered. It then recomputes the shared
 * themeId from the activity's theme mode and applies that theme to the fragment's view. onStop
 * unregisters the fragment, while onPause only refreshes the stored instance.
 */
package com.tordevio.larkplayer.feature.theme

import androidx.lifecycle.LifecycleOwner

import androidx.fragment.app.Fragment
import app.core.ThemeHelper
import app.core.BannerResources
import androidx.lifecycle.DefaultLifecycleObserver
import java.lang.ref.WeakReference

class FragmentThemeObserver(
    private val fragment: Fragment
) : DefaultLifecycleObserver {

    /**
     * Assigned from the fragment's context in onStart and onPause.
     */
    private var themeManager: BannerResources? = null

    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onStart(owner: LifecycleOwner) {
        // If the fragment has no context, themeManager keeps its previous value, which can be
        // null, and then the block below is skipped.
        fragment.context?.let { themeManager = BannerResources.getInstance(it) }
        // registering in themeManager with weak reference
        themeManager?.let {
            if (!it.isRegistered(fragment)) {
                // A WeakReference does not stop the fragment from being garbage collected while it
                // sits in the registry.
                it.fragmentRefs.add(WeakReference(fragment))
            }
            val activity = fragment.activity
            if (activity != null) {
                // the last three digits of the theme id are carried over
                val suffix = it.themeId % 1000
                it.themeId = BannerResources.resolveThemeId(activity, ThemeHelper.getThemeMode(activity)) + suffix
            }
            val view = fragment.view
            val themeId = it.themeId
            if (view != null) {
                val holder = BannerResources.themes.get(themeId)
                // When no holder is stored for this id, the theme of the view's own context is
                // used instead.
                val theme = if (holder != null) holder.theme else view.context.theme
                it.applyTheme(view, themeId, theme!!, false)
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
        fragment.context?.let { themeManager = BannerResources.getInstance(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        fragment.let { themeManager?.unregister(it) }
    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
