/*
 * Lazily builds a folder title for a map entry whose value is a media list. invoke delegates to
 * getLabel, which passes the parent path and the list to MediaWrapperUtils.generateFoldTitle. For
 * any mode other than 0 it then wraps that title in the videos_suffix string resource.
 */
package app.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import com.tordevio.larkplayer.media.MediaWrapperUtils;

import java.util.List;
import java.util.Map;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

public final class ParentPathLabelSupplier extends Lambda implements Function0 {
    public final int mode;
    public final Map.Entry entry;
    public final String parentPath;

    public ParentPathLabelSupplier(Map.Entry entry, String str, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.mode = i;
        this.entry = entry;
        this.parentPath = str;
    }

    public final String getLabel() {
        switch (this.mode) {
            case 0: {
                // The entry value must be a List, or the cast throws ClassCastException.
                List value = (List) entry.getValue();
                return MediaWrapperUtils.generateFoldTitle(parentPath, value);
            }
            default: {
                List value = (List) entry.getValue();
                String folderName = MediaWrapperUtils.generateFoldTitle(parentPath, value);
                // Appends the localized "videos" suffix to the folder name
                return AppGlobals.appContext.getString(R.string.videos_suffix, folderName);
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return getLabel();
            default:
                return getLabel();
        }
    }
}
