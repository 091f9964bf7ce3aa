package app.core;

/**
 * Which song list a built-in playlist row shows (type: 3 liked, 4 last played, 5 most played) and
 * the value that list is read with (the page's sort type).
 */
public final class PlaylistType {
    public final int value;
    public final int type;

    public PlaylistType(int value, int type) {
        this.value = value;
        this.type = type;
    }
}
