package app.core;

import com.tordevio.v4.manager.active.config.model.ActiveConfig;

/**
 * Told when a new active config has been taken in.
 */
public interface ActiveConfigListener {
    default void onActiveConfigChanged(ActiveConfig config) {
    }
}
