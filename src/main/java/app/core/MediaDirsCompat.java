/*
 * Static helper that forwards directly to Context.getExternalMediaDirs for the given context.
 */
package app.core;

import android.content.Context;

import androidx.annotation.DoNotInline;

import java.io.File;

/**
 * Wrapper around {@link Context#getExternalMediaDirs()}.
 */
public abstract class MediaDirsCompat {
    @DoNotInline
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
