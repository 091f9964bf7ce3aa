package app.core

/**
 * Takes the result of a song's delete (MediaRepository.deleteByUri, which asks the system where the app may not
 * delete): a deleted song is confirmed through [callback]; a refused or failed delete ends there.
 */
class ResultCallbackLambda(
    private val kind: Int,
    private val callback: OneArgFunction
) : (DeleteResult) -> Unit {
    override fun invoke(result: DeleteResult) {
        if (result.successList.isNotEmpty()) {
            callback.invoke(true)
        }
    }
}
