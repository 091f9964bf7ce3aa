package app.core;

import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import kotlinx.coroutines.Dispatchers;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final MediaScanner2 owner;
    public final File file;

    public MediaScanListener(MediaScanner2 mediaScanner2, File file2) {
        this.owner = mediaScanner2;
        this.file = file2;
    }

    /**
     * After the system scan, the file and scanned path go to scanFileTask on the IO dispatcher,
     * and the uri is not used. A null owner or file throws NullPointerException.
     */
    @Override
    public final void onScanCompleted(String str, Uri uri) {
        MediaScanner2 owner2 = this.owner;
        if (owner2 != null) {
            File file2 = this.file;
            if (file2 != null) {
                Checks.launchCoroutine(owner2.scanConfig, Dispatchers.getIO(), 0, (scope, continuation) -> ScanFileTaskKt.scanFileTask(owner2, str, file2, (kotlin.coroutines.Continuation) continuation), 2);
                return;
            }
            Intrinsics.throwParameterIsNullNPE("$file");
            throw null;
        }
        Intrinsics.throwParameterIsNullNPE("this$0");
        throw null;
    }
}
