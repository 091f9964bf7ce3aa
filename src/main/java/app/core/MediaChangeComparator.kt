package app.core

/**
 * Two media states count as the same, and the later one is skipped, when they are equal.
 */
object MediaChangeComparator : (Any?, Any?) -> Boolean {
    override fun invoke(old: Any?, new: Any?): Boolean = old == new
}
