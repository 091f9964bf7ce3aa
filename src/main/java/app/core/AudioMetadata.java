package app.core;

/**
 * The tags of an audio file, read through a MediaMetadataRetriever: each is null when the file
 * lacks it. uri is the file's MediaStore content uri once found; onLoaded hears when reading ends.
 */
public final class AudioMetadata {
    public final String path;
    public String uri;
    public String duration;
    public String artist;
    public String album;
    public String title;
    public String trackCount;
    public String genre;
    public Runnable onLoaded;

    public AudioMetadata(String path) {
        this.path = path;
    }

    public final void onMetadataLoaded() {
        Runnable listener = this.onLoaded;
        if (listener != null) {
            listener.run();
        }
    }
}
