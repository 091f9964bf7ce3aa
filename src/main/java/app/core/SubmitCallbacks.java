package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * What a feedback submit tells its page: a missing category, the start of the upload, empty
 * content, and a failed upload with the payload that was sent. Each one is optional.
 */
public final class SubmitCallbacks {
    public Function0 onCategoryMissing;
    public Function0 onSubmitStart;
    public Function0 onContentEmpty;
    public Function1 onError;
    /** The upload went through; gets the server's answer. */
    public Function1 onSuccess;
}
