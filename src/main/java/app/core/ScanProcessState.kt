package app.core

/**
 * The media scan's state in this process, as the scan reports read it: isTogether tells whether
 * the phase that started last began while another scan phase was still running.
 */
class ScanProcessState(val isTogether: Boolean) {
    companion object {
        @Volatile
        @JvmStatic
        var current = ScanProcessState(false)

        /** Called as a phase starts, before the scanner marks it as running. */
        @JvmStatic
        fun onPhaseStart(scanner: MediaScanner2) {
            current = ScanProcessState(scanner.isScanning)
        }
    }
}
