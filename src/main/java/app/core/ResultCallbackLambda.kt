package app.core

/**
 * Takes the answer of a system delete request: a granted request confirms the delete through
 * [callback]; a refused one ends there.
 */
class ResultCallbackLambda(
    private val kind: Int,
    private val callback: OneArgFunction
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            callback.invoke(true)
        }
    }
}
