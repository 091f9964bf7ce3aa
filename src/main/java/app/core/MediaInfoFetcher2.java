/*
 * Returns the configured media info fetch setting as a string.
 */
package app.core;

import com.tordevio.larkplayer.config.MediaInfoMatchConfig;

public final class MediaInfoFetcher2 {

    public static String getMediaInfoSt() {
        return String.valueOf(MediaInfoMatchConfig.Companion.getMEDIA_INFO_FETCH_ST());
    }
}
