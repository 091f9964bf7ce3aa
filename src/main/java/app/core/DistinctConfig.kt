package app.core

/**
 * How repeated values are recognised: keySelector gives each value's key, and comparator tells
 * whether two keys count as the same.
 */
class DistinctConfig(
    @JvmField val keySelector: (Any?) -> Any?,
    @JvmField val comparator: (Any?, Any?) -> Boolean
)
