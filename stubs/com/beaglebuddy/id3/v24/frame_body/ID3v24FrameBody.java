/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): the body of an ID3v2.4 frame.
 */
package com.beaglebuddy.id3.v24.frame_body;

import com.beaglebuddy.id3.enums.v24.FrameType;

public class ID3v24FrameBody {
    protected final FrameType frameType;

    public ID3v24FrameBody(FrameType frameType) {
        this.frameType = frameType;
    }

    public FrameType getFrameType() {
        return frameType;
    }
}
