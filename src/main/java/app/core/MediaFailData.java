/*
 * Immutable pair of a media item and the reason it failed. Both parts must be non-null at
 * construction, and together they define equals, hashCode and toString.
 */
package app.core;

import com.tordevio.larkplayer.media.MediaWrapper;

public final class MediaFailData {

    public final MediaWrapper mediaWrapper;
    public final FailReason failReason;

    public MediaFailData(MediaWrapper mediaWrapper, FailReason failReason) {
        if (mediaWrapper == null) {
            AppUtils3.throwParameterIsNull("mediaWrapper");
            throw null;
        } else if (failReason != null) {
            this.mediaWrapper = mediaWrapper;
            this.failReason = failReason;
        } else {
            AppUtils3.throwParameterIsNull("failReason");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaFailData)) {
            return false;
        }
        MediaFailData mediaFailData = (MediaFailData) obj;
        if (!AppUtils3.areEqual(this.mediaWrapper, mediaFailData.mediaWrapper) || !AppUtils3.areEqual(this.failReason, mediaFailData.failReason)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as reason hash + 31 × media hash, which agrees with equals comparing both
        // fields. The constructor's null checks ensure neither hashCode call meets null.
        return this.failReason.hashCode() + (this.mediaWrapper.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The label reads "FailData" rather than the class name.
        return "FailData(mediaWrapper=" + this.mediaWrapper + ", failReason=" + this.failReason + ")";
    }
}
