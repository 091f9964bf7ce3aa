package app.core;

import android.graphics.Bitmap;
import android.widget.ImageView;

import kotlin.coroutines.Continuation;

import app.core.e16;
import app.core.j85;
import app.core.qp1;
import kotlin.Unit;

/**
 * Coroutine body that shows bitmap in the owner's thumbnail view.
 */
public final class BitmapSetterCoroutine extends j85 implements qp1 {
    public final ThumbnailLoader owner;
    public final Bitmap bitmap;

    public BitmapSetterCoroutine(ThumbnailLoader thumbnailLoader, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.owner = thumbnailLoader;
        this.bitmap = bitmap;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        // Each call builds a fresh instance through j and runs it once with unit.
        BitmapSetterCoroutine bitmapSetterCoroutine = (BitmapSetterCoroutine) j((HasPlaybackConfig) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        bitmapSetterCoroutine.l(unit);
        return unit;
    }

    @Override
    public final Continuation j(Object obj, Continuation continuation) {
        return new BitmapSetterCoroutine(owner, bitmap, continuation);
    }

    @Override
    public final Object l(Object obj) {
        ImageView imageView;
        e16.k0(obj);
        // A null thumbnailView drops the bitmap without error.
        if (owner.thumbnailView != null && (imageView = owner.thumbnailView) != null) {
            imageView.setImageBitmap(bitmap);
        }
        return Unit.INSTANCE;
    }
}
