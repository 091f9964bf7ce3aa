package app.core;

import java.util.List;

/**
 * One album in a list of albums: its title and the media that belong to it.
 */
public final class AlbumListData {
    public final String title;
    public final List mediaList;

    public AlbumListData(String title, List mediaList) {
        this.title = title;
        this.mediaList = mediaList;
    }
}
