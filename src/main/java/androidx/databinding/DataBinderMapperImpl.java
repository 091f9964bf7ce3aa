package androidx.databinding;

/**
 * The app's data-binding mapper that DataBindingUtil loads: the app module's mapper, which brings
 * in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new video.player.free.offline.downloader.movie.social.larkplayer.media.mp4.DataBinderMapperImpl());
    }
}
