/*
 * Coroutine body that shows the choose_not_available_folder_tip string as a short toast. invoke
 * builds a fresh instance through create, which ignores the scope and keeps only the completion,
 * then runs invokeSuspend on it.
 */
package app.core;

import kotlin.coroutines.Continuation;


import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;
import kotlin.Unit;

public final class UnavailableFolderTip extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds a fresh instance through j, then runs its body on that instance; the result is
      // always Unit.INSTANCE.
      UnavailableFolderTip tip = (UnavailableFolderTip)this.create(scope, (Continuation)completion);
      Unit result = Unit.INSTANCE;
      tip.invokeSuspend(result);
      return result;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Arity 2 matches the Function2 interface the lambda implements.
      return new UnavailableFolderTip(2, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A resumed result that carries a failure is rethrown here, so the toast shows only on a
      // successful start.
      Intrinsics.throwOnFailure(result);
      ToastUtils.showShortToast(R.string.choose_not_available_folder_tip);
      return Unit.INSTANCE;
   }

   public UnavailableFolderTip(int arity, Continuation completion) {
      super(arity, completion);
   }
}
