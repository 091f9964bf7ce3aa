package app.core

/**
 * A flag shared between coroutines: whether collected values may be handed on now.
 */
class ActiveRef {
    @Volatile
    var value: Boolean = false
}
