package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.Comparator;

/**
 * The comparators that the kind picks: 3 orders referrer sources by trust (their declaration
 * order), 4 orders media by modification time, newest first, and 5 orders media by file name.
 */
public final class ComparatorWrapper2 implements Comparator<Object> {
    public final int kind;

    public ComparatorWrapper2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (kind) {
            case 3:
                return Integer.compare(((ReferrerSource) left).ordinal(), ((ReferrerSource) right).ordinal());
            case 4:
                return Long.compare(((MediaWrapper) right).getLastModified(), ((MediaWrapper) left).getLastModified());
            default:
                return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(((MediaWrapper) left).getFileName()),
                        String.valueOf(((MediaWrapper) right).getFileName()));
        }
    }
}
