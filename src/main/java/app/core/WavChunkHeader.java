package app.core;

/**
 * A WAV chunk's id and size, as found in its 8-byte header.
 */
public final class WavChunkHeader {
    public final int id;
    public final long size;

    public WavChunkHeader(int id, long size) {
        this.id = id;
        this.size = size;
    }

    /**
     * Peeks the 8-byte header at the input's peek position: a big-endian id, then a little-endian
     * unsigned size.
     */
    public static WavChunkHeader read(ExtractorInput input, DataChunk scratch) {
        input.peekFully(scratch.data, 0, 8);
        scratch.setPosition(0);
        int id = scratch.readInt();
        long size = scratch.readLittleEndianInt() & 0xFFFFFFFFL;
        return new WavChunkHeader(id, size);
    }
}
