/*
 * Suspending wrapper that copies the PrivacyCopier's files, reporting to its listener.
 */
package app.core

suspend fun PrivacyCopier.refreshListTask() {
    copyFiles(files, listener)
}
