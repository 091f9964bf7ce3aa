/*
 * Holds the coroutine state of an isReachable call on an updater, storing the resumed result and
 * re-entering isReachable on each resumption.
 */
package app.core;

import android.net.Uri;

import com.tordevio.larkplayer.media.MediaWrapper;

import kotlin.coroutines.Continuation;

public final class ResolveUriContinuation extends ContinuationImpl {
    public MediaWrapper media;
    public Uri uri;
    public Object result;
    public int state;
    public final MediaUriUpdater updater;

    public ResolveUriContinuation(MediaUriUpdater updater, Continuation continuation) {
        super(continuation);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        // Null arguments are passed because a resumed call reads its values from this
        // continuation's fields instead.
        return this.updater.isReachable(null, null, this);
    }
}
