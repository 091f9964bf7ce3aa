package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The load strategies of the hidden media screen. FilterMp3 gives the music videos kept out of
 * the songs; FilterMp4 gives the videos shorter than five seconds.
 */
public final class HiddenMediaFilter implements Function0 {
    public static final HiddenMediaFilter FilterMp3 = new HiddenMediaFilter(0);
    public static final HiddenMediaFilter FilterMp4 = new HiddenMediaFilter(1);

    /** Videos shorter than this (in ms) count as hidden by the time filter. */
    public static final long SHORT_VIDEO_MILLIS = 5000;

    public final int kind;

    public HiddenMediaFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MediaDatabase database = MediaDatabase.getInstance();
        // 17 is the music video condition; 0 the playable videos.
        MediaMap medias = database.queryMediaByType(this.kind == 0 ? 17 : 0);
        List<MediaWrapper> result = new ArrayList<>();
        if (medias == null) {
            return result;
        }
        for (Object value : medias.values()) {
            MediaWrapper media = (MediaWrapper) value;
            if (this.kind == 0 || media.duration < SHORT_VIDEO_MILLIS) {
                result.add(media);
            }
        }
        return result;
    }
}
