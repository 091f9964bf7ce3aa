package app.core

/**
 * Extra of an option panel row: the value that is currently selected, who is told of a pick,
 * whether the panel uses the screen's theme instead of the fixed dark one, and the landscape
 * layout.
 */
class OptionContentExtra(
    @JvmField val currentValue: String?,
    @JvmField val operation: OptionListener?,
    @JvmField val customTheme: Boolean,
    @JvmField val onReset: Function0<Any?>? = null,
    @JvmField val landscape: Boolean = false
)
