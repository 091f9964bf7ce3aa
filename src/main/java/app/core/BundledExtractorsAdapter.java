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
 * The extractor of a progressive load and its input. F is the extractor, picked on the first
 * x() as the first that sniffs the stream as its format; G is the input over the source opened
 * last.
 */
public final class BundledExtractorsAdapter {
    public final ExtractorsFactory extractorsFactory;
    public Object F;
    public Object G;

    public BundledExtractorsAdapter(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    /** Reads from source at position (length -1 when unknown); the picked extractor writes to output. */
    public final void x(HeaderedDataSource source, Uri uri, Map responseHeaders, long position, long length, ExtractorOutput output) throws IOException {
        ExtractorInput input = new DefaultExtractorInput(source, position, length);
        this.G = input;
        if (this.F != null) {
            return;
        }
        Extractor[] extractors = this.extractorsFactory.createExtractors(uri, responseHeaders);
        if (extractors.length == 1) {
            this.F = extractors[0];
        } else {
            for (Extractor extractor : extractors) {
                try {
                    if (extractor.sniff(input)) {
                        this.F = extractor;
                        break;
                    }
                } catch (EOFException e) {
                    // The stream is too short for this format.
                } finally {
                    input.resetPeekPosition();
                }
            }
            if (this.F == null) {
                throw new UnrecognizedInputFormatException("None of the available extractors could read the stream.", uri);
            }
        }
        ((Extractor) this.F).init(output);
    }

    /** Turns off seeking when the stream is read as MP3. */
    public final void m() {
        if (this.F instanceof Mp3Extractor) {
            ((Mp3Extractor) this.F).disableSeeking();
        }
    }

    /** The input's position, or -1 before the first x(). */
    public final long q() {
        return this.G == null ? -1 : ((ExtractorInput) this.G).getPosition();
    }
}
