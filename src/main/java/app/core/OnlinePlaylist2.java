package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * An online playlist that the user added to the library, as added_online_playlist_table stores
 * it: id, name, cover, counts, times, and its medias in order.
 */
public final class OnlinePlaylist2 {
    private String id;
    private String name;
    private String coverUrl;
    private long playCount;
    private long addCount;
    private int updateTime;
    private long createTime;
    private List<MediaWrapper> medias = new ArrayList<>();

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getCoverUrl() {
        return coverUrl;
    }

    public final long getPlayCount() {
        return playCount;
    }

    public final long getAddCount() {
        return addCount;
    }

    public final int getUpdateTime() {
        return updateTime;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final List<MediaWrapper> getMedias() {
        return medias;
    }
}
