/*
 * Stand-in for the Beaglebuddy MP3/ID3 library (not on Maven Central): one ID3v2.3 frame.
 */
package com.beaglebuddy.id3.v23;

import com.beaglebuddy.id3.enums.v23.FrameType;
import com.beaglebuddy.id3.v23.frame_body.ID3v23FrameBody;

public class ID3v23Frame {
    private ID3v23FrameBody body;

    public ID3v23Frame(ID3v23FrameBody body) {
        this.body = body;
    }

    public ID3v23FrameBody getBody() {
        return body;
    }

    public void setBody(ID3v23FrameBody body) {
        this.body = body;
    }

    public FrameType getFrameType() {
        return body.getFrameType();
    }
}
