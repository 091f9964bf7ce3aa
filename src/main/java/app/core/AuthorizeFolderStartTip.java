/*
 * Coroutine body that shows the scanning toast once and ends. invoke builds a fresh instance
 * through create, runs its invokeSuspend straight away with Unit, and returns Unit. invokeSuspend
 * never suspends, so the whole body finishes inside that call.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/**
 * Coroutine body that shows a short toast when an authorized folder starts scanning.
 */
public final class AuthorizeFolderStartTip extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        final AuthorizeFolderStartTip tip = (AuthorizeFolderStartTip) create(scope, (Continuation) continuation);
        final Unit unit = Unit.INSTANCE;
        tip.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // Arity 2 matches the two parameters of Function2.
        return new AuthorizeFolderStartTip(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ToastUtils.showShortToast(R.string.scanning);
        return Unit.INSTANCE;
    }

    public AuthorizeFolderStartTip(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
