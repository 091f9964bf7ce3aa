package app.core;

import com.bumptech.glide.request.transition.Transition;

/**
 * Picks the resource that a load from the given data source yields.
 */
public interface ResourceSource {
    Transition resolveSource(com.bumptech.glide.load.DataSource source);
}
