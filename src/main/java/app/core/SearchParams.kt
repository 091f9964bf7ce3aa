package app.core

import android.os.Bundle

/**
 * The arguments that the search page opens with: the tab that it searches from and the place that
 * opened it.
 */
object SearchParams {
    @JvmStatic
    fun of(searchFrom: String, source: String): Bundle = Bundle().apply {
        putString("search_from", searchFrom)
        putString("key_source", source)
    }
}
