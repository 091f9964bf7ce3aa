/*
 * Puts a subtitle parser between an extractor and the next track output when the parser factory
 * supports the track's format. The track's bytes are held here until sampleMetadata says where a
 * sample ends; the sample is then parsed into cues, and each batch of cues is written downstream
 * as its own encoded sample. format must come first, because it decides whether there is a parser;
 * while there is none, every call goes straight to delegate. sampleData and sampleMetadata share
 * one byte buffer whose unparsed bytes lie between sampleDataStart and sampleDataEnd.
 */
package app.core;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.extractor.text.CueEncoder;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;

/**
 * Turns the samples of a subtitle track that the factory can parse into encoded cues before they
 * reach the delegate; other formats pass through unchanged.
 */
public final class FormatMappingTrack implements TrackOutput {
    public final TrackOutput delegate;
    public final SubtitleParser.Factory formatMapper;
    public final CueEncoder cueEncoder = new CueEncoder();
    public final DataChunk scratch = new DataChunk();
    /**
     * Bytes received but not yet parsed, from sampleDataStart up to but not including
     * sampleDataEnd; only ensureCapacity replaces the array.
     */
    public byte[] sampleData = new byte[0];
    public int sampleDataStart;
    public int sampleDataEnd;
    public SubtitleParser parser;
    /**
     * Last format seen; a format equal to it keeps the current parser, and a different one
     * replaces the parser or sets it to null.
     */
    public Format currentFormat;

    public FormatMappingTrack(TrackOutput delegate, SubtitleParser.Factory formatMapper) {
        this.delegate = delegate;
        this.formatMapper = formatMapper;
    }

    /** Drops what the parser holds of a sample in progress, as after a seek. */
    public final void reset() {
        if (this.parser != null) {
            this.parser.reset();
        }
    }

    @Override
    public final void format(Format format) {
        if (!format.equals(this.currentFormat)) {
            this.currentFormat = format;
            // The parser is made only when the format changes, so a repeated equal format keeps
            // any parser state already held.
            this.parser = this.formatMapper.supportsFormat(format) ? this.formatMapper.create(format) : null;
        }
        if (this.parser == null) {
            this.delegate.format(format);
            return;
        }
        // Downstream sees the cues MIME type, with the source MIME type kept as codecs; the offset
        // is marked sample-relative because outputSample already turns cue start times into
        // absolute sample times.
        this.delegate.format(format.buildUpon()
                .setSampleMimeType(MimeTypes.APPLICATION_MEDIA3_CUES)
                .setCodecs(format.sampleMimeType)
                .setSubsampleOffsetUs(Format.OFFSET_SAMPLE_RELATIVE)
                .setCueReplacementBehavior(this.formatMapper.getCueReplacementBehavior(format))
                .build());
    }

    @Override
    public final void sampleData(int length, DataChunk data) {
        if (this.parser == null) {
            this.delegate.sampleData(length, data);
            return;
        }
        // Bytes are appended after sampleDataEnd and parsed only once sampleMetadata gives the
        // sample's size.
        ensureCapacity(length);
        data.readBytes(this.sampleData, this.sampleDataEnd, length);
        this.sampleDataEnd += length;
    }

    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, androidx.media3.extractor.TrackOutput.CryptoData cryptoData) {
        if (this.parser == null) {
            this.delegate.sampleMetadata(timeUs, flags, size, offset, cryptoData);
            return;
        }
        if (cryptoData != null) {
            throw new IllegalArgumentException("DRM on subtitles is not supported");
        }
        // The sample ends offset bytes before the last byte written: with sampleDataEnd 120,
        // offset 20 and size 50, the sample spans bytes 50 to 99.
        int sampleStart = this.sampleDataEnd - offset - size;
        // The parser may call back more than once, and each batch of cues becomes a separate
        // downstream sample with this sample's time and flags.
        this.parser.parse(this.sampleData, sampleStart, size, SubtitleParser.OutputOptions.allCues(),
                cuesWithTiming -> outputSample(cuesWithTiming, timeUs, flags));
        // Bytes after the sample (the offset bytes) stay buffered; when none remain, both indexes
        // go back to 0 so the next sample starts at the front of the array without a copy.
        this.sampleDataStart = sampleStart + size;
        if (this.sampleDataStart == this.sampleDataEnd) {
            this.sampleDataStart = 0;
            this.sampleDataEnd = 0;
        }
    }

    private void outputSample(CuesWithTiming cuesWithTiming, long timeUs, int flags) {
        byte[] encoded = this.cueEncoder.encode(cuesWithTiming.cues, cuesWithTiming.durationUs);
        // scratch is reused for every encoded sample, so the delegate is expected to read it
        // within the sampleData call.
        this.scratch.reset(encoded, encoded.length);
        this.delegate.sampleData(encoded.length, this.scratch);
        long sampleTimeUs;
        // With no cue start time, the sample's own time is used; with a sample-relative format the
        // start is added to timeUs (1000000 + 500000 = 1500000); otherwise the start is taken as
        // absolute and shifted by the format's subsample offset.
        if (cuesWithTiming.startTimeUs == C.TIME_UNSET) {
            sampleTimeUs = timeUs;
        } else if (this.currentFormat.subsampleOffsetUs == Format.OFFSET_SAMPLE_RELATIVE) {
            sampleTimeUs = timeUs + cuesWithTiming.startTimeUs;
        } else {
            sampleTimeUs = cuesWithTiming.startTimeUs + this.currentFormat.subsampleOffsetUs;
        }
        // The whole encoded sample was just written, so offset is 0, and it is flagged as a key
        // frame.
        this.delegate.sampleMetadata(sampleTimeUs, flags | C.BUFFER_FLAG_KEY_FRAME, encoded.length, 0, null);
    }

    private void ensureCapacity(int newSampleSize) {
        // Nothing changes when the space after sampleDataEnd already fits the new bytes.
        if (this.sampleData.length - this.sampleDataEnd >= newSampleSize) {
            return;
        }
        int existing = this.sampleDataEnd - this.sampleDataStart;
        // Otherwise the unparsed bytes move to the front, into a new array only when the target
        // exceeds the current length: with length 100, start 60, end 90 and 30 new bytes, existing
        // is 30 and the target is max(60, 120) = 120, so a 120-byte array gets the 30 bytes.
        int targetLength = Math.max(existing * 2, this.sampleDataEnd + newSampleSize);
        byte[] newSampleData = targetLength <= this.sampleData.length ? this.sampleData : new byte[targetLength];
        // System.arraycopy copies correctly even when the source and destination are the same
        // array and the ranges overlap.
        System.arraycopy(this.sampleData, this.sampleDataStart, newSampleData, 0, existing);
        this.sampleDataStart = 0;
        this.sampleDataEnd = existing;
        this.sampleData = newSampleData;
    }
}
