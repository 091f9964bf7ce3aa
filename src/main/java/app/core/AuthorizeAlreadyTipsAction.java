/*
 * Shows the authorize-already tip as a short toast when run as a two-argument coroutine lambda.
 * invoke builds a fresh instance through create and calls invokeSuspend directly, so nothing
 * suspends and the toast is requested from the calling thread.
 */
package app.core;

import kotlin.coroutines.Continuation;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AuthorizeAlreadyTipsAction extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs synchronously and returns Unit.
        final AuthorizeAlreadyTipsAction authorizeAlreadyTipsAction = (AuthorizeAlreadyTipsAction) create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        authorizeAlreadyTipsAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // The scope argument is ignored; only the continuation is carried into the new instance,
        // with arity 2.
        return new AuthorizeAlreadyTipsAction(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            // The resume value is checked before the toast; invoke always passes Unit here.
            Intrinsics.throwOnFailure(result);
            ToastUtils.showShortToast(R.string.authorize_already_tips);
            return Unit.INSTANCE;
    }

    public AuthorizeAlreadyTipsAction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
