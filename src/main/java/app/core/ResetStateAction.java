/*
 * Singleton no-argument action that enqueues PlaylistFiles.pendingFiles into PlaybackManager2 with
 * the flag false, then returns Unit.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ResetStateAction extends Lambda implements Function0 {

    public static final ResetStateAction INSTANCE = new ResetStateAction(0);

    public ResetStateAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        Function0 currentPlayableProvider = PlaylistFiles.sharedInstance;
        PlaybackManager2.enqueue(PlaylistFiles.pendingFiles, false);
        return Unit.INSTANCE;
    }
}
