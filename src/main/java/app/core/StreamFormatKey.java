/*
 * Immutable key combining a non-empty group key, two media3 Formats and two frame counts, with
 * equality over all five fields. The constructor requires at least one of the two counts to be 0
 * and throws IllegalArgumentException for an empty or null group key. A null format throws
 * NullPointerException before anything is stored.
 */
package app.core;

import android.text.TextUtils;

public final class StreamFormatKey {
    public final int droppedFrames;
    public final androidx.media3.common.Format format;
    public final String groupKey;
    public final androidx.media3.common.Format overrideFormat;
    public final int skippedFrames;

    public StreamFormatKey(final String groupKey, final androidx.media3.common.Format format, final androidx.media3.common.Format overrideFormat, final int droppedFrames, final int skippedFrames) {
        // At least one count must be zero: (3, 0) and (0, 0) pass, (3, 2) does not.
        AppUtils4.checkArgumentFlag(droppedFrames == 0 || skippedFrames == 0);
        if (!TextUtils.isEmpty(groupKey)) {
            this.groupKey = groupKey;
            // Calling getClass on a null reference throws NullPointerException, so this line acts
            // as the null check.
            format.getClass();
            this.format = format;
            overrideFormat.getClass();
            this.overrideFormat = overrideFormat;
            this.droppedFrames = droppedFrames;
            this.skippedFrames = skippedFrames;
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && StreamFormatKey.class == o.getClass()) {
            final StreamFormatKey other = (StreamFormatKey) o;
            return this.droppedFrames == other.droppedFrames && this.skippedFrames == other.skippedFrames && this.groupKey.equals(other.groupKey) && this.format.equals(other.format) && this.overrideFormat.equals(other.overrideFormat);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The counts seed a base-31 hash starting from 527, which is 17 times 31. Dropped 1 and
        // skipped 2 give (528 times 31 plus 2) times 31, which is 507470, before the group key and
        // formats are folded in.
        return this.overrideFormat.hashCode() + (this.format.hashCode() + HashUtils.combine(this.groupKey, ((this.droppedFrames + 527) * 31 + this.skippedFrames) * 31, 31)) * 31;
    }
}
