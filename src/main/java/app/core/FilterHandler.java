package app.core;

import com.tordevio.larkplayer.feature.fcm.model.Filter;

/**
 * Checks an item against remote filters: the filter that the item fails, or null when it passes
 * them all.
 */
public interface FilterHandler {
    Filter validate(Object item);
}
