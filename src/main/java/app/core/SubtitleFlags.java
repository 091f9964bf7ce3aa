package app.core;

/** Flags of a subtitle check: whether the subtitle is a local file that still exists. */
public final class SubtitleFlags {
    public boolean localFileSource;
}
