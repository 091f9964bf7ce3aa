package app.core

/**
 * The extra of a playlist row: the screen that handles its clicks and any extra parameters, such
 * as the search query to highlight.
 */
class PlaylistOptions(fragment: Any? = null, extraData: Any? = null) {
    @JvmField
    val listener: Any? = fragment

    @JvmField
    val params: Any? = extraData
}
