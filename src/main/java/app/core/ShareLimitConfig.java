/*
 * Holds sharing limits mapped by Gson from the JSON keys file_size, audio_limit_formats and
 * video_limit_formats. It acts as a value object: equals, hashCode and toString cover all three
 * fields.
 */
package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class ShareLimitConfig {
    @SerializedName("audio_limit_formats")
    @NotNull
    private final List<String> audioLimitFormats = CollectionsKt.emptyList();

    @SerializedName("file_size")
    private final int fileSize;

    @SerializedName("video_limit_formats")
    @NotNull
    private final List<String> videoLimitFormats;

    /**
     * Gson fills these fields by reflection when reading JSON, so parsed instances can hold values
     * other than the ones this constructor sets.
     */
    public ShareLimitConfig(List videoLimitFormats) {
        // The constructor always sets fileSize to 16 and audioLimitFormats to an empty list.
        // Only the video list comes from the caller.
        this.fileSize = 16;
        this.videoLimitFormats = videoLimitFormats;
    }

    public final List getAudioLimitFormats() {
        return this.audioLimitFormats;
    }

    public final int getFileSize() {
        return this.fileSize;
    }

    public final List getVideoLimitFormats() {
        return this.videoLimitFormats;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareLimitConfig)) {
            return false;
        }
        ShareLimitConfig that = (ShareLimitConfig) other;
        if (this.fileSize != that.fileSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioLimitFormats, that.audioLimitFormats)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoLimitFormats, that.videoLimitFormats)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (fileSize*31 + audioHash)*31 + videoHash. For example, fileSize
        // 16 with two empty lists (hash 1 each) gives (496 + 1)*31 + 1 = 15,408.
        return this.videoLimitFormats.hashCode() + ((this.audioLimitFormats.hashCode() + (this.fileSize * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ShareLimitConfig(fileSize=");
        stringBuilder.append(this.fileSize);
        stringBuilder.append(", audioLimitFormats=");
        stringBuilder.append(this.audioLimitFormats);
        stringBuilder.append(", videoLimitFormats=");
        stringBuilder.append(this.videoLimitFormats);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
