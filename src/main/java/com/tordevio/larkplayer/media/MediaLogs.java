/*
 * Holds one shared static logger tagged "MediaLibrary"; the class has no instances.
 */
package com.tordevio.larkplayer.media;

import app.core.MediaLogger;

public final class MediaLogs {
    public static final MediaLogger LOGGER = new MediaLogger("MediaLibrary");

    private MediaLogs() {
    }
}
