package app.core;

/** The media was dropped because playing it found no file behind it. */
public final class PlaySource extends MediaKey {
    public static final PlaySource DEFAULT = new PlaySource("Play", 7);

    public PlaySource(String name, int code) {
        super(name, code);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof PlaySource;
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }

    @Override
    public String toString() {
        return "Play";
    }
}
