package app.core;

import com.tordevio.v4.gui.fragment.media.MediaInfoEditFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaInfoEditContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MediaInfoEditFragment fragment;

    public MediaInfoEditContinuation(MediaInfoEditFragment fragment, Continuation continuation) {
        super(continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The sign bit marks a resumption rather than a fresh call. saveMediaInfo re-enters with
        // null strings and reads its state from this object.
        this.label |= Integer.MIN_VALUE;
        return MediaInfoEditFragment.saveMediaInfo(this.fragment, (String) null, (String) null, this);
    }
}
