package androidx.databinding;

/**
 * The app's data-binding mapper that DataBindingUtil loads: it merges the mappers of the modules
 * that hold binding layouts.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.DataBinderMapperImpl());
        addMapper(new com.tordevio.viewholder.core.DataBinderMapperImpl());
    }
}
