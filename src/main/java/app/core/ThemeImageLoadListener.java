/*
 * Handles Glide results for an LPImageView that may be null. On failure it shows a fallback from
 * themeRes and returns true, so the failure is not passed on to the target. On success it resets
 * the view's filter, vector fill and color filter and returns false, so the target still receives
 * the image.
 */
package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;
import com.tordevio.larkplayer.module.base.widget.LPImageView;

import java.util.Map;

public final class ThemeImageLoadListener implements GlideLoadListener {
    public final LPImageView imageView;
    public final Map themeRes;

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        // Only key 0 is looked up. When it maps to a resource id, the view gets a vector source
        // paired with fallbackColor, which the constructor always sets to 0; otherwise the whole
        // map goes to setThemeSrc.
        Integer key = 0;
        Integer resId = (Integer) this.themeRes.get(key);
        LPImageView view = this.imageView;
        if (resId != null) {
            Pair2 vectorSrc = new Pair2(resId, this.fallbackColor);
            if (view != null) {
                view.setVectorSrc(vectorSrc);
            }
            return true;
        }

        if (view != null) {
            view.setThemeSrc(this.themeRes);
        }

        return true;
    }

    @Override
    public final boolean onResourceReady(Object model, Object resource, Target target, DataSource dataSource, boolean isFirstResource) {
        LPImageView view = this.imageView;
        if (view != null) {
            view.setFilterType(30);
            view.setVectorFillColor(0);
            view.clearColorFilter();
        }
        return false;
    }

    public ThemeImageLoadListener(LPImageView imageView, Map map) {
        super();
        this.imageView = imageView;
        this.themeRes = map;
        this.fallbackColor = 0;
    }

    public final int fallbackColor;
}
