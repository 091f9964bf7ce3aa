package app.core

/** Upper-case hex digits used to percent-encode bytes. */
object HexValues {
    @JvmField
    val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
}
