/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): the body of an ID3v2.3 frame.
 */
package com.beaglebuddy.id3.v23.frame_body;

import com.beaglebuddy.id3.enums.v23.FrameType;

public class ID3v23FrameBody {
    protected final FrameType frameType;

    public ID3v23FrameBody(FrameType frameType) {
        this.frameType = frameType;
    }

    public FrameType getFrameType() {
        return frameType;
    }
}
