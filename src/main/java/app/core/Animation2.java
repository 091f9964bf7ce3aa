package app.core;

import java.util.BitSet;

/**
 * A shape drawable's shadow bookkeeping: the shadow operation of each corner and each edge, and
 * which of the eight (corners 0-3, edges 4-7) can't be drawn as a compatible shadow.
 */
public class Animation2 {
    public final BitSet shadowFlags = new BitSet(8);
    public final MatrixDrawable[] cornerShadowOperations = new MatrixDrawable[4];
    public final MatrixDrawable[] edgeShadowOperations = new MatrixDrawable[4];
}
