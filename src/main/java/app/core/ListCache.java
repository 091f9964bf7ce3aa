package app.core;

/** The list cache that ViewUtils.listCache holds once it is set; nothing reads into it yet. */
public final class ListCache {
}
