/*
 * Mutable holder for Media3 Format fields: extractors assign the public fields one by one, then
 * build turns them into an immutable Format. When made from an existing Format, that format is
 * kept and build starts from its buildUpon, so fields this class doesn't hold carry over;
 * otherwise build starts from an empty Format.Builder.
 */
package app.core;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;

import java.util.List;

/** A Media3 Format's fields, set one by one by the extractors and built into a Format. */
public final class FormatBuilder {
    private final Format base;
    public String id;
    public String language;
    public String sampleMimeType;
    public String codecs;
    public Metadata metadata;
    public List<byte[]> initializationData;
    /**
     * -1 means unset for width, height, reorder samples, channel count, sample rate and
     * accessibility channel, matching Format's no-value constant.
     */
    public int width = -1;
    public int height = -1;
    public float pixelWidthHeightRatio = 1.0f;
    public int maxNumReorderSamples = -1;
    public ColorInfo colorInfo;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int encoderDelay;
    public int encoderPadding;
    public int accessibilityChannel = -1;
    /**
     * Long.MAX_VALUE matches Format.OFFSET_SAMPLE_RELATIVE, the default when no subsample offset
     * applies.
     */
    public long subsampleOffset = Long.MAX_VALUE;

    public FormatBuilder() {
        this.base = null;
    }

    /** Starts from the fields of the given format. */
    public FormatBuilder(Format format) {
        this.base = format;
        this.id = format.id;
        this.language = format.language;
        this.sampleMimeType = format.sampleMimeType;
        this.codecs = format.codecs;
        this.metadata = format.metadata;
        this.initializationData = format.initializationData;
        this.width = format.width;
        this.height = format.height;
        this.pixelWidthHeightRatio = format.pixelWidthHeightRatio;
        this.maxNumReorderSamples = format.maxNumReorderSamples;
        this.colorInfo = format.colorInfo;
        this.channelCount = format.channelCount;
        this.sampleRate = format.sampleRate;
        this.encoderDelay = format.encoderDelay;
        this.encoderPadding = format.encoderPadding;
        this.accessibilityChannel = format.accessibilityChannel;
        // Format names this field subsampleOffsetUs; the value is in microseconds.
        this.subsampleOffset = format.subsampleOffsetUs;
    }

    public Format build() {
        Format.Builder builder = base != null ? base.buildUpon() : new Format.Builder();
        // Every held field is set on the builder, so each one overrides the base format's value,
        // even while it is still at its unset default.
        return builder.setId(id)
                .setLanguage(language)
                .setSampleMimeType(sampleMimeType)
                .setCodecs(codecs)
                .setMetadata(metadata)
                .setInitializationData(initializationData)
                .setWidth(width)
                .setHeight(height)
                .setPixelWidthHeightRatio(pixelWidthHeightRatio)
                .setMaxNumReorderSamples(maxNumReorderSamples)
                .setColorInfo(colorInfo)
                .setChannelCount(channelCount)
                .setSampleRate(sampleRate)
                .setEncoderDelay(encoderDelay)
                .setEncoderPadding(encoderPadding)
                .setAccessibilityChannel(accessibilityChannel)
                .setSubsampleOffsetUs(subsampleOffset)
                .build();
    }
}
