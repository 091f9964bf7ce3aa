package app.core;

/** A subtitle file matched to a media: its name, location, format and how it was matched. */
public final class SubtitleWrapper {
    public String subtitle;
    public String path;
    /** 0 srt or other text, 1 ttml, 2 ass, 3 ssa, 4 vtt. */
    public int format;
    public int matchType;

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SubtitleWrapper && java.util.Objects.equals(path, ((SubtitleWrapper) obj).path));
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
