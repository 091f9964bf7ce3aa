package app.core;

import androidx.media3.common.Metadata;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.VorbisUtil;

import java.util.List;

/**
 * Reads a Vorbis comment header ("KEY=value" comments, as Opus and Vorbis streams carry them) and
 * turns the comments into metadata.
 */
public final class VorbisCommentReader {
    private VorbisCommentReader() {
    }

    /** The comment header at the chunk's position; the chunk itself is not advanced. */
    public static VorbisUtil.CommentHeader readComments(DataChunk data, boolean hasMetadataHeader, boolean hasFramingBit) throws ParserException {
        ParsableByteArray header = new ParsableByteArray(data.data, data.limit);
        header.setPosition(data.position);
        return VorbisUtil.readVorbisCommentHeader(header, hasMetadataHeader, hasFramingBit);
    }

    /** The metadata that the comments give, or null when none is understood. */
    public static Metadata toMetadata(List<String> comments) {
        return VorbisUtil.parseVorbisComments(comments);
    }
}
