package app.core

/**
 * Hands the outcome of a device deletion on as the result tag that the delete dialogs report;
 * kind 0 is the multiple-select song dialog.
 */
class ScanCallback(private val kind: Int, private val callback: (String) -> Unit) : (DeleteResult) -> Unit {
    override fun invoke(result: DeleteResult) {
        // A deletion that failed for some songs reports nothing, as the other delete dialogs do.
        if (result.failList.isEmpty()) {
            callback("multiple_select_delete")
        }
    }
}
