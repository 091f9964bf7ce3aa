package app.core

import kotlin.coroutines.Continuation

/**
 * Hands the built rows of the privacy folder to its model's stateLiveData.
 */
class PrivacyListLoadAction(
    private val owner: PrivacyFolderViewModel,
    private val rows: List<ItemData>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        owner.stateLiveData.postValue(rows)
        return Unit
    }
}
