/*
 * A Kotlin suspend lambda that, when run, shows a captured bitmap in its owner's thumbnailView if
 * that view is still set. invoke casts the scope to HasPlaybackConfig, makes a fresh copy through
 * create bound to the given continuation, runs invokeSuspend on that copy, and returns Unit
 * whatever happens. owner and bitmap pass unchanged into each copy.
 */
package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class BitmapSetterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThumbnailLoader owner;
    public final Bitmap bitmap;

    public BitmapSetterCoroutine(ThumbnailLoader thumbnailLoader, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = thumbnailLoader;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The cast throws ClassCastException if the scope is not a HasPlaybackConfig, before any
        // copy is made.
        BitmapSetterCoroutine bitmapSetterCoroutine = (BitmapSetterCoroutine) create((HasPlaybackConfig) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        bitmapSetterCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BitmapSetterCoroutine(owner, bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ImageView imageView;
        Intrinsics.throwOnFailure(obj);
        // thumbnailView is read when the coroutine resumes, not when it is built, so a view
        // cleared in the meantime is skipped and the bitmap is dropped without error.
        if (owner.thumbnailView != null && (imageView = owner.thumbnailView) != null) {
            imageView.setImageBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}
