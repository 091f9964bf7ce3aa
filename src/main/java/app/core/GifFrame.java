package app.core;

/**
 * One frame of a GIF: where it sits on the screen, how it is drawn and disposed, its delay in
 * milliseconds and where its image data starts in the file.
 */
public final class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public boolean transparent;
    public int disposal;
    public int transparentIndex;
    public int delay;
    public int dataStart;
    public int[] localColorTable;
}
