/*
 * Holds how one media item's content is loaded. The constructor stores each of its eight arguments
 * unchanged in a final field, and nothing here checks or derives them.
 */
package app.core;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Where a media item's content is loaded from and how: its uri and MIME type, with their options. */
public final class LocalConfiguration {
    public final Uri uri;
    public final String mimeType;
    public final Config drmConfiguration;
    /**
     * The list is kept as the given reference and not copied, so later changes to the caller's
     * list show through here.
     */
    public final List streamKeys;
    public final String customCacheKey;
    public final ImmutableList subtitleConfigurations;
    public final Object tag;
    public final long imageDurationMs;

    public LocalConfiguration(Uri uri, String mimeType, Config drmConfiguration, List streamKeys, String customCacheKey,
            ImmutableList subtitleConfigurations, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.tag = tag;
        this.imageDurationMs = imageDurationMs;
    }
}
