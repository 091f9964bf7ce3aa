package app.core;

/**
 * Closes each stream it handles with REFUSED_STREAM. A null stream throws.
 */
public final class RefusedStreamAction extends FrameHandler {
    @Override
    public final void handleFrame(Frame frame) {
        if (frame != null) {
            frame.close(StreamErrorCode.REFUSED_STREAM, null);
        } else {
            Intrinsics.throwParameterIsNull("stream");
            throw null;
        }
    }
}
