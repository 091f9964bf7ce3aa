package app.core;

import com.bumptech.glide.load.engine.GlideException;

/**
 * Callbacks for the outcome of a Glide image load, one for failure and one for success.
 */
public interface GlideLoadListener {
    boolean onLoadFailed(GlideException e, Object model, ImageTarget target, boolean isFirstResource);

    boolean onResourceReady(Object model, Object resource, ImageTarget target, DataSource2 dataSource, boolean isFirstResource);
}
