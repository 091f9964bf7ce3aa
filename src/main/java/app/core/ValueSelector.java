package app.core;

import com.tordevio.larkplayer.data.RecommendAppInfo;
import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.media.PlaylistWrapper;
import com.tordevio.v4.gui.mixlist.viewholder.PlaylistItem;

import java.util.Collection;
import java.util.Comparator;

/** The sort orders of the media lists, chosen by number. */
public final class ValueSelector implements Comparator<Object> {
    public final int kind;

    public ValueSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.kind) {
            case 0:
                // recommended sites in their configured order
                return Integer.compare(((RecommendAppInfo) a).getIndex(), ((RecommendAppInfo) b).getIndex());
            case 1:
                // newest playlists first
                return Long.compare(((PlaylistWrapper) b).getDateAdded(), ((PlaylistWrapper) a).getDateAdded());
            case 2:
                // highest track number first
                return Integer.compare(((MediaWrapper) b).getTrackNumber(), ((MediaWrapper) a).getTrackNumber());
            case 3:
                // most recently played first
                return Long.compare(((MediaWrapper) b).getLastPlayed(), ((MediaWrapper) a).getLastPlayed());
            case 4:
            case 5:
                // highest weighted position first
                return Float.compare(positionOf(b), positionOf(a));
            case 12:
                // oldest playlists first
                return Long.compare(((PlaylistWrapper) a).getDateAdded(), ((PlaylistWrapper) b).getDateAdded());
            case 6:
                // largest groups first
                return Integer.compare(sizeOf(((Pair2) b).second), sizeOf(((Pair2) a).second));
            case 15:
                return compareText(((SubtitleWrapper) a).subtitle, ((SubtitleWrapper) b).subtitle);
            case 16:
                // grouped by folder, then by title
                int byFolder = compareText(((MediaWrapper) a).getParentPath(), ((MediaWrapper) b).getParentPath());
                return byFolder != 0 ? byFolder : compareText(((MediaWrapper) a).getTitle(), ((MediaWrapper) b).getTitle());
            case 18:
                // playlists found by a search, by title
                return compareText(((PlaylistItem) a).getTitle(), ((PlaylistItem) b).getTitle());
            case 17:
            case 24:
                return compareText(((MediaFolderItem) a).name, ((MediaFolderItem) b).name);
            case 22:
                // most recently liked first
                return Long.compare(((MediaWrapper) b).getFavoriteDate(), ((MediaWrapper) a).getFavoriteDate());
            case 23:
                // most recently added first
                return Long.compare(((MediaWrapper) b).getDateAdded(), ((MediaWrapper) a).getDateAdded());
            case 25:
                // smallest files first
                return Long.compare(((MediaWrapper) a).getFileSize(), ((MediaWrapper) b).getFileSize());
            case 26:
                // shortest media first
                return Long.compare(((MediaWrapper) a).getDuration(), ((MediaWrapper) b).getDuration());
            default:
                // 13, 14, 19, 20 and any other list: by title
                return compareText(((MediaWrapper) a).getTitle(), ((MediaWrapper) b).getTitle());
        }
    }

    private static float positionOf(Object value) {
        PlayIndexData data = (PlayIndexData) value;
        return data.index * data.weight;
    }

    private static int sizeOf(Object value) {
        return value instanceof Collection ? ((Collection) value).size() : 0;
    }

    private static int compareText(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareToIgnoreCase(b);
    }
}
