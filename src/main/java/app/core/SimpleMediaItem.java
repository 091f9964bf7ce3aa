/*
 * Immutable media item made of a string id, an optional LocalConfiguration and four other parts.
 * The static block builds the shared default g, and the factory a(Uri) builds an item that wraps a
 * single URI. equals and hashCode cover all six fields, so two items built from equal parts
 * compare equal.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SimpleMediaItem
{
    /**
     * Shared default instance with an empty id and no LocalConfiguration.
     */
    public static final SimpleMediaItem g;
    public final String a;
    /**
     * Nullable: a(Uri) leaves it null for a null uri, and hashCode counts it as 0 in that case.
     */
    public final LocalConfiguration b;
    public final PlaybackTimingConfig c;
    public final MediaMetadata d;
    public final ConfigBootstrap e;
    public final UriMetadata f;
    
    static {
        final TimestampHolder timestampHolder = new TimestampHolder();
        final ImmutableList empty = ImmutableList.of();
        final ImmutableList empty2 = ImmutableList.of();
        Collections.emptyList();
        final ImmutableList empty3 = ImmutableList.of();
        final MetadataBuilder metadataBuilder = new MetadataBuilder();
        final UriMetadata uriMetadata = UriMetadata.EMPTY;
        // Empty id, no LocalConfiguration, and the EMPTY metadata instances.
        g = new SimpleMediaItem("", new ConfigBootstrap(timestampHolder), null, new PlaybackTimingConfig(metadataBuilder), MediaMetadata.EMPTY, uriMetadata);
        IntLists.of(0, 1, 2, 3, 4);
        AndroidAudio.intToKey(5);
    }
    
    /**
     * Stores its arguments as given, with no checks and no copies.
     */
    public SimpleMediaItem(final String a, final ConfigBootstrap e, final LocalConfiguration b, final PlaybackTimingConfig c, final MediaMetadata d, final UriMetadata f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
    
    /**
     * Builds an instance with an empty id; b stays null when uri is null, otherwise wraps uri with
     * an empty list and an empty ImmutableList.
     */
    public static SimpleMediaItem a(final Uri uri) {
        final TimestampHolder timestampHolder = new TimestampHolder();
        new ConfigBuilder();
        final List emptyList = Collections.emptyList();
        final ImmutableList empty = ImmutableList.of();
        final MetadataBuilder metadataBuilder = new MetadataBuilder();
        final UriMetadata uriMetadata = UriMetadata.EMPTY;
        LocalConfiguration uriConfiguration;
        if (uri != null) {
            // The uri is the only value supplied; the other slots get nulls, an empty List or an
            // empty ImmutableList.
            uriConfiguration = new LocalConfiguration(uri, null, null, emptyList, null, empty, null, -9223372036854775807L);
        }
        else {
            uriConfiguration = null;
        }
        return new SimpleMediaItem("", new ConfigBootstrap(timestampHolder), uriConfiguration, new PlaybackTimingConfig(metadataBuilder), MediaMetadata.EMPTY, uriMetadata);
    }
    
    @Override
    public final boolean equals(final Object o) {
        boolean result = true;
        if (this == o) {
            result = true;
        }
        else {
            if (!(o instanceof SimpleMediaItem)) {
                return false;
            }
            final SimpleMediaItem other = (SimpleMediaItem)o;
            final String otherId = other.a;
            // The ids are compared first, and the other five fields are checked only when they
            // match.
            final boolean idsEqual = AndroidAudio.areEqual(this.a, otherId);
            result = false;
            if (idsEqual) {
                // e is compared with its own equals, so a null e here would throw; the other four
                // fields go through areEqual.
                return this.e.equals(other.e) && AndroidAudio.areEqual(this.b, other.b) && AndroidAudio.areEqual(this.c, other.c) && AndroidAudio.areEqual(this.d, other.d) && AndroidAudio.areEqual(this.f, other.f);
            }
        }
        return result;
    }
    
    @Override
    public final int hashCode() {
        // Standard 31-multiplier chain over the id, b, c, e, d and f in that order, using the same
        // six fields as equals.
        final int n2 = this.a.hashCode() * 31;
        final LocalConfiguration b = this.b;
        int hashCode = 0;
        // A null b contributes 0, so an item built by a(null) hashes only the other five fields.
        if (b != null) {
            hashCode = b.hashCode();
        }
        final int n3 = (n2 + hashCode) * 31;
        final int n4 = (this.c.hashCode() + n3) * 31;
        final int n5 = (this.e.hashCode() + n4) * 31;
        final int n6 = (this.d.hashCode() + n5) * 31;
        return this.f.hashCode() + n6;
    }
}
