/*
 * Continuation state for the suspend MediaInfoEditFragment saveMediaInfo call. It records the
 * resumed result and a resume label. invokeSuspend re-enters saveMediaInfo with itself as the
 * continuation, so the call can pick up its saved label and result.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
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
        // The sign bit marks a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return MediaInfoEditFragment.Companion.saveMediaInfo(this.fragment, (MediaWrapper) null, (String) null, this);
    }
}
