package app.core;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs later what a broadcast asked for. Kind 3: the file at the path that the system scanner
 * reported goes through the library's own scan on the IO dispatcher.
 */
public final class DelayedScanTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedScanTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3: {
                MediaScanner2 scanner = MediaRepository.getInstance().fileSource;
                File file = new File((String) this.target);
                Checks.launchCoroutine(scanner.scanConfig, Dispatchers.getIO(), 0, (scope, continuation) -> MediaScanCoroutineKt.scan(scanner, file, (Continuation) continuation), 2);
                return;
            }
            default:
                return;
        }
    }
}
