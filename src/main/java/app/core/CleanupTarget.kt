package app.core

/**
 * Something that releases what it holds when cleanup is asked for.
 */
interface CleanupTarget {
    fun cleanup()
}
