package app.core;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The saved images under StoragePaths.imageDirectory, by file name without ".jpg". It is filled
 * off the main thread at start.
 */
public final class ImageFileCache {
    public static final ImageFileCache INSTANCE = new ImageFileCache();
    public final boolean enabled = true;
    public final ConcurrentHashMap<String, String> pathsByName = new ConcurrentHashMap<>();
}
