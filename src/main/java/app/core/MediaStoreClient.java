package app.core;

import android.os.Bundle;

import com.tordevio.larkplayer.feature.player.entity.MediaListPageResult;

import java.util.List;

/** Reads the main process's media store through its content provider. */
public final class MediaStoreClient {
    /** The connection to the main process; its service is null while unbound. */
    public static final Remote connection = Remote.instance;

    /** The local audio items of one page (0 is the first), or null when the provider gives none. */
    public static List queryMedia(int pageIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageIndex", pageIndex);
        Bundle result = MediaProviderCalls.call("getLocalAudioItems", bundle);
        if (result == null) {
            return null;
        }
        result.setClassLoader(MediaListPageResult.class.getClassLoader());
        MediaListPageResult page = (MediaListPageResult) result.getParcelable("KEY_RESULT");
        return page != null ? page.medias : null;
    }
}
