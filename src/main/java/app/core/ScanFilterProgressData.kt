package app.core

/**
 * One choice of the scan filter: the label its chip shows and the length or size it stands for.
 */
data class ScanFilterProgressData(@JvmField val text: String?, @JvmField val value: Int)
