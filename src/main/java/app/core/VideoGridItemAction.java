package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;
import com.tordevio.larkplayer.module.video.VideoGridFragment;

import kotlin.jvm.internal.Lambda;

/**
 * Row tests of the video list. Kind 1 tells whether the row at a position is a media row, so
 * the cards around the media are not counted.
 */
public final class VideoGridItemAction extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<Integer, Boolean> {
    public final VideoGridFragment fragment;
    public final int kind;

    public VideoGridItemAction(VideoGridFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Integer position) {
        Object item = CollectionHelpers.getOrNull(position, this.fragment.mVideoAdapter.items);
        return item instanceof MediaWrapper;
    }
}
