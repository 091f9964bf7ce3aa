package app.core

/**
 * A theme mode choice: its title, the mode value, whether it is the current one, and what runs
 * with the mode when it is picked.
 */
data class ModeItem(
    @JvmField val titleRes: Int,
    @JvmField val mode: Int?,
    @JvmField val checked: Boolean,
    @JvmField val onModeSelected: (Any?) -> Any?
)
