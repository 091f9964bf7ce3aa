package app.core

/** Row filters for [ViewUtils.findFirstVisiblePosition]. */
object FirstVisibleFilter {
    /** Every row counts. */
    @JvmField
    val DEFAULT: (Int) -> Boolean = { true }
}
