/*
 * Opens the search content fragment in MainActivity, first saving the query to search history and
 * posting an UpdateHistoryEvent unless "query_from" is "realtime". createIntent tags the arguments
 * with "search_pager" and turns off the mini player. It adds SINGLE_TOP only when MainActivity is
 * the caller, so an instance on top gets the intent instead of a new one.
 */
package com.tordevio.larkplayer.app.scheme.launcher

import android.content.Context
import android.content.Intent
import app.core.AppPrefs
import app.core.EventParams
import app.core.FragmentSource
import app.core.SystemUtils
import com.tordevio.larkplayer.eventbus.UpdateHistoryEvent
import com.tordevio.larkplayer.main.MainActivity
import com.tordevio.scheme.api.Launcher
import com.tordevio.v4.gui.fragment.SearchContentFragment

class SearchFragmentLauncher : Launcher {
    override fun createIntent(context: Context, params: EventParams): Intent {
        val flag: Int? = if (context is MainActivity) {
            Intent.FLAG_ACTIVITY_SINGLE_TOP
        } else {
            null
        }
        val bundle = params.toBundle().also {
            it.putString("search_tag", "search_pager")
        }
        return Intent(context, MainActivity::class.java).apply {
            putExtra("fragment_name_key", SearchContentFragment::class.java.name)
            putExtra("fragment_args_key", bundle)
            putExtra("anim_array_key", FragmentSource.SEARCH_ANIM)
            putExtra("mini_player_key", false)
            flag?.let { addFlags(it) }
        }
    }

    override fun launchIntent(context: Context, intent: Intent): Boolean {
        val args = intent.getBundleExtra("fragment_args_key")
        // The query is trimmed, so a query of only spaces becomes empty and is not saved; a
        // missing args bundle also gives an empty query.
        val query: String = args?.getString("query")?.trim() ?: ""
        if ("realtime" != args?.getString("query_from") && query.isNullOrEmpty().not()) {
            AppPrefs.addSearchHistory(query)
            SystemUtils.postParcelableEvent(UpdateHistoryEvent(query))
        }
        return SystemUtils.startActivitySafely(context, intent, null)
    }
}
