package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

import video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.R;

/** Told whether media went into a playlist: on success it says so in a toast. */
public final class ResultReporterImpl extends Lambda<Object> implements OneArgFunction {
    public static final ResultReporterImpl INSTANCE = new ResultReporterImpl();

    public ResultReporterImpl() {
        super(1);
    }

    @Override
    public final Object invoke(Object added) {
        if (Boolean.TRUE.equals(added)) {
            ToastUtils.showShortToast(R.string.added_to_your_playlist);
        }
        return Unit.INSTANCE;
    }
}
