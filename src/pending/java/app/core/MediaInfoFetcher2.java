package app.core;

import com.tordevio.larkplayer.config.MediaInfoMatchConfig;

public final class MediaInfoFetcher2 {

    public static String getMediaInfoSt() {
        // A non-String config value throws ClassCastException here.
        return (String)MediaInfoMatchConfig.MEDIA_INFO_FETCH_ST$delegate.getValue();
    }
}
