package app.core;

/** Changes the stored playlists by name: each change is an action run on the playlist's name. */
public class PlaylistModel {
    public void addMedia(String playlistName, OneArgFunction action) {
        action.invoke(playlistName);
    }
}
