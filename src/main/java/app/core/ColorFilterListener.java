/*
 * Glide load listener that applies its colour filter to each loaded drawable and returns false on
 * both paths, so Glide still delivers the result to the target.
 */
package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

public final class ColorFilterListener implements GlideLoadListener {
    public final ColorFilter colorFilter = null;

    @Override // app.core.GlideLoadListener
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        return false;
    }

    @Override // app.core.GlideLoadListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource2, boolean z) {
        ((Drawable) obj).setColorFilter(this.colorFilter);
        return false;
    }
}
