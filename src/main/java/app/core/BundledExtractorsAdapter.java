package app.core;

import android.net.Uri;

import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mp3.Mp3Extractor;

import java.io.EOFException;
import java.io.IOException;
import java.util.Map;

/**
 * The extractor of a progressive load and its input. extractor is picked on the first init() as
 * the first that sniffs the stream as its format; extractorInput is the input over the source
 * opened last.
 */
public final class BundledExtractorsAdapter {
    public final ExtractorsFactory extractorsFactory;
    public Object extractor;
    public Object extractorInput;

    public BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    /** Reads from source at position (length -1 when unknown); the picked extractor writes to output. */
    public final void init(HeaderedDataSource source, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output) throws IOException {
        ExtractorInput input = new DefaultExtractorInput(source, position, length);
        this.extractorInput = input;
        if (this.extractor != null) {
            return;
        }
        Extractor[] extractors = this.extractorsFactory.createExtractors(uri, responseHeaders);
        if (extractors.length == 1) {
            this.extractor = extractors[0];
        } else {
            for (Extractor extractor : extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.extractor = extractor;
                        break;
                    }
                } catch (EOFException e) {
                    // The stream is too short for this format.
                } finally {
                    input.resetPeekPosition();
                }
            }
            if (this.extractor == null) {
                throw new UnrecognizedInputFormatException("None of the available extractors could read the stream.", uri);
            }
        }
        ((Extractor) this.extractor).init(output);
    }

    /** Turns off seeking when the stream is read as MP3. */
    public final void disableSeekingOnMp3Streams() {
        if (this.extractor instanceof Mp3Extractor) {
            ((Mp3Extractor) this.extractor).disableSeeking();
        }
    }

    /** The input's position, or -1 before the first init(). */
    public final long getCurrentInputPosition() {
        return this.extractorInput == null ? -1 : ((ExtractorInput) this.extractorInput).getPosition();
    }
}
