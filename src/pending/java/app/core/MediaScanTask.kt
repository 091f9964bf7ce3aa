package app.core

class MediaScanTask(
    private val scope: SuspendTransformer,
    private val settings: ScanSettings,
    private val session: ScanSession,
    private val items: List<*>,
    private val callback: ScanCallback,
    private val presenter: OneArgFunction
) {
    /**
     * Wraps the constructor arguments in one MediaScanRequest and suspends until scope.transform
     * returns.
     */
    suspend operator fun invoke() {
        scope.transform(MediaScanRequest(settings, session, items, callback, presenter))
    }
}
