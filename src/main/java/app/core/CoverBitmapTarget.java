package app.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.functions.Function0;

/**
 * Target of a folder's cover load. The loaded bitmap is not shown; when no cover can be loaded,
 * onFailed runs (the folder page then paints its default background).
 */
public final class CoverBitmapTarget extends CustomTarget<Bitmap> {
    public final Function0 onFailed;

    public CoverBitmapTarget(Function0 onFailed) {
        this.onFailed = onFailed;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        onFailed.invoke();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
