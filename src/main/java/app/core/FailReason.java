package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Why a media could not be deleted; each subclass is one named reason. */
public abstract class FailReason {
    public final String name;

    public FailReason(String name) {
        this.name = name;
    }

    /** One failure record for each media, all with this reason. */
    public final List<MediaFailData> toFailures(Collection<MediaWrapper> medias) {
        ArrayList<MediaFailData> failures = new ArrayList<>(medias.size());
        for (MediaWrapper media : medias) {
            failures.add(new MediaFailData(media, this));
        }
        return failures;
    }
}
