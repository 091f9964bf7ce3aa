package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Where the upload of a picked feedback file reports: its start, its success (path, feedback type,
 * token), its progress, a refused file (a message id) and a failed upload. Each is optional.
 */
public final class FileInfoCallback {
    public Function0 onStart;
    public TripleCallback onSuccess;
    public Object onProgress;
    public Function1 onError;
    public Function0 onFail;
}
