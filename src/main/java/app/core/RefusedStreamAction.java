/*
 * Frame handler that closes each stream it is given with the REFUSED_STREAM error code and no
 * exception attached. A null stream is reported as a null parameter.
 */
package app.core;

import java.io.IOException;

public final class RefusedStreamAction extends FrameHandler {
    @Override
    public final void handleFrame(Http2Stream frame) throws IOException {
        if (frame != null) {
            frame.close(ErrorCode.REFUSED_STREAM, null);
        } else {
            Intrinsics.throwParameterIsNull("stream");
            throw null;
        }
    }
}
