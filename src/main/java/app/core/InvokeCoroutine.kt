/*
 * Runs a suspending block in the caller's coroutine and drops its result.
 */
package app.core

suspend fun invokeCoroutine(block: suspend () -> Any?) {
    block()
}
