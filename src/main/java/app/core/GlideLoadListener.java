/*
 * Restates Glide's RequestListener callbacks with raw types; under Glide's rule, returning true
 * from a callback keeps that result from reaching the target.
 */
package app.core;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.engine.GlideException;

public interface GlideLoadListener extends RequestListener {
    boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource);

    boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);
}
