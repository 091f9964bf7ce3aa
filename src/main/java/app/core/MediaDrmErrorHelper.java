/*
 * Static helpers that recognise MediaDrm.MediaDrmStateException and turn its diagnostic info into
 * a media3 error code. getErrorCode casts without checking, so any other Throwable throws
 * ClassCastException.
 */
package app.core;

import android.media.MediaDrm;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class MediaDrmErrorHelper {
    @DoNotInline
    public static boolean isStateException(@Nullable Throwable e) {
        return e instanceof MediaDrm.MediaDrmStateException;
    }

    @DoNotInline
    public static int getErrorCode(Throwable e) {
        MediaDrm.MediaDrmStateException mediaDrmStateException = (MediaDrm.MediaDrmStateException) e;
        return androidx.media3.common.util.Util.getErrorCodeForMediaDrmErrorCode(androidx.media3.common.util.Util.getErrorCodeFromPlatformDiagnosticsInfo(
                mediaDrmStateException.getDiagnosticInfo()));
    }
}
