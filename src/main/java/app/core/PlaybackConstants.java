/*
 * Holds one shared PlaybackEventRelay, built with argument 2, as a constant.
 */
package app.core;

public interface PlaybackConstants {

    PlaybackEventRelay DEFAULT_CONFIG = new PlaybackEventRelay(2);


}
