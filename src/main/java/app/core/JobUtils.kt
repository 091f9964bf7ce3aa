/*
 * Cancels the given job, passing null as the cause.
 */
package app.core

object JobUtils {
    @JvmStatic
    fun cancel(job: CollectorRef) {
        job.cancel(null)
    }
}
