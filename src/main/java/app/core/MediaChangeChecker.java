/*
 * Coroutine body that checks whether the file behind a MediaWrapper has changed since the snapshot
 * stored on that wrapper. invokeSuspend compares the current length and last-modified time of the
 * wrapper's file with the two stored values. It returns that result together with the
 * last-modified time and length of a separate file at path. create copies the wrapper and path
 * into a fresh instance for each continuation, and invoke runs that instance at once with Unit.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.io.File;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class MediaChangeChecker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String path;

    public final MediaWrapper wrapper;

    public MediaChangeChecker(MediaWrapper mediaWrapper, String str, Continuation continuation) {
        super(2, continuation);
        this.path = str;
        this.wrapper = mediaWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores its first argument apart from this cast, so only the stored wrapper and
        // path affect the result.
        return ((MediaChangeChecker) create((HasPlaybackConfig) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaChangeChecker(this.wrapper, this.path, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        File file = new File(this.path);
        // Stays null, meaning unknown, when the URI or its path is missing or the file's length is
        // 0. A file that does not exist also reports length 0.
        Boolean bool = null;
        MediaWrapper mediaWrapper = this.wrapper;
        if (mediaWrapper == null) {
            Intrinsics.throwParameterIsNull("<this>");
            throw null;
        }
        Uri orLoadUri = mediaWrapper.getOrLoadUri();
        if (orLoadUri != null) {
            String path = orLoadUri.getPath();
            if (path != null) {
                File file2 = new File(path);
                long jLength = file2.length();
                if (jLength != 0) {
                    long jLastModified = file2.lastModified();
                    // Example: a 5000-byte file last modified at 1700, checked against the
                    // snapshot {5000, 1700}, gives false. A different snapshot, a null one, or one
                    // without exactly two values gives true.
                    long[] fileSnapshot = mediaWrapper.parseFileSnapshot();
                    // changed unless the stored snapshot matches size and modification time
                    bool = fileSnapshot == null || fileSnapshot.length != 2 || fileSnapshot[0] != jLength || fileSnapshot[1] != jLastModified;
                }
            }
        }
        // File.length and lastModified return 0 for a missing file, so the caller receives zeros
        // rather than an exception.
        return new DurationParts(bool, new Long(file.lastModified()), new Long(file.length()));
    }
}
