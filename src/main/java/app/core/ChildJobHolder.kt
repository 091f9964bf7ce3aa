package app.core

/**
 * A mutable slot that a lambda and its caller share.
 */
class ChildJobHolder {
    @JvmField
    var value: Any? = null
}
